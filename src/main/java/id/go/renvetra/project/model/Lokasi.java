/*
 * Holds a location as two strings, an id and a name, both of which can be replaced after
 * construction.
 */
package id.go.renvetra.project.model;

public class Lokasi {
    String id;
    String nama;

    public Lokasi(String id, String nama) {
        this.id = id;
        this.nama = nama;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }
}
