/*
 * Gives static access to each REST endpoint interface by asking one of two shared clients to
 * create an implementation of it. Callers subscribe to the Observables those implementations
 * return.
 */
package id.co.velsaren.sipekat.rest_service;

import id.co.velsaren.sipekat.rest_service.endpoints.ApiChat;
import id.co.velsaren.sipekat.rest_service.endpoints.ApiNotifikasi;
import id.co.velsaren.sipekat.rest_service.endpoints.ApiRiwayat;
import id.co.velsaren.sipekat.rest_service.endpoints.ApiUser;
import id.co.velsaren.sipekat.rest_service.endpoints.ApiUsulan;

public class RestApi {
    /**
     * User, riwayat and chat go through getSimpegNew, while notifikasi and usulan go through
     * getSiusap, so each interface's relative paths resolve against its own client.
     */
    public static ApiUser user() { return Client.getSimpegNew().create(ApiUser.class); }
    public static ApiNotifikasi notifikasi() { return Client.getSiusap().create(ApiNotifikasi.class); }
    public static ApiUsulan usulan() { return Client.getSiusap().create(ApiUsulan.class); }
    public static ApiRiwayat riwayat() { return Client.getSimpegNew().create(ApiRiwayat.class); }
    public static ApiChat chat() { return Client.getSimpegNew().create(ApiChat.class); }
}
