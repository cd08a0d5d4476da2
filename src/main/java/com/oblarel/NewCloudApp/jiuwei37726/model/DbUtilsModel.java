package com.oblarel.NewCloudApp.jiuwei37726.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One paper saved for offline practice: its id, the reply JSON (text), its title and the save time.
 */
@DatabaseTable
public class DbUtilsModel {

    /**
     * id = true makes id the primary key, so two rows can never share an id.
     */
    @DatabaseField(id = true)
    private int id;
    @DatabaseField
    private String text;
    @DatabaseField
    private String title;
    @DatabaseField
    private long time;

    /**
     * ORMLite needs this no-argument constructor to build objects for rows read back from the
     * table.
     */
    public DbUtilsModel() {
    }

    public DbUtilsModel(int id, String text, String title, long time) {
        this.id = id;
        this.text = text;
        this.title = title;
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public long getTime() {
        return time;
    }
}
