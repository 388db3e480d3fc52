package id.co.velsaren.sipekat.models.data_pegawai;

/**
 * The employee's full record under "data_lengkap"; no screen reads its fields yet.
 */
public class DataLengkap {
}
