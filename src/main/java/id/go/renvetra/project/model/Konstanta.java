package id.go.renvetra.project.model;

public class Konstanta {

    // common
    public static String URL_PROVINSI = "http://portal.example:84/v1/portal/index.php?mod=services&sub=GetProvinsi&act=view&typ=html";
    // the bases of the session, menu and report services and of the report views
    public static String URL_SESSION = "https://api.example/service/json/";
    public static String URL_MENU = "https://wstableau.renvetra.go.id/service/json/";
    public static String URL_REPORT = "https://reports.example/api/";
    public static String URL_REPORT_VIEW = "https://reports.example/views/";
    // the slider's image server
    public static String URL_SLIDER = "http://images.example/bkpm/";

    // investasi
    public static String INVESTASI_SEKTOR_NEGARA = "INVESTASI_SEKTOR_NEGARA";
    public static String INVESTASI_SEKTOR_KBLI = "INVESTASI_SEKTOR_KBLI";
    public static String INVESTASI_SEKTOR_LOKASI = "INVESTASI_SEKTOR_LOKASI";

}
