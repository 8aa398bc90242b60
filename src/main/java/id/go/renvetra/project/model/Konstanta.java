package id.go.renvetra.project.model;

public class Konstanta {

    // common
    public static String URL_PROVINSI = "http://portal.example:84/v1/portal/index.php?mod=services&sub=GetProvinsi&act=view&typ=html";

    // investasi
    public static String INVESTASI_SEKTOR_NEGARA = "INVESTASI_SEKTOR_NEGARA";
    public static String INVESTASI_SEKTOR_KBLI = "INVESTASI_SEKTOR_KBLI";
    public static String INVESTASI_SEKTOR_LOKASI = "INVESTASI_SEKTOR_LOKASI";

}
