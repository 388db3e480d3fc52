package id.co.velsaren.sipekat.models;

/**
 * Common answer of the save and check endpoints: error tells failure and message says why.
 */
public class ResponseData<T> extends ResponseModel {
}
