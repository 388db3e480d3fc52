package id.co.velsaren.sipekat;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "id.co.velsaren.sipekat";
  public static final String BUILD_TYPE = "release";
  public static final String API_ENDPOINT_SIMPEG_NEW = "https://api2.sample-service.example/";
  public static final String API_ENDPOINT_SIUSAP = "https://api2.sample-service.example/";
  public static final int VERSION_CODE = 43;
  public static final String VERSION_NAME = "6.3";
}
