/*
 * Room keeps each chat session as a row of the session table, reaching the private fields through
 * the getter and setter pairs below. The four @Ignore fields live only on the object in memory. A
 * session read back from the database has jumpType 0 and question, answer and imageUri null.
 */
package com.mp.common.db.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * One chat session, table `session`. jumpType, question, answer and imageUri are not stored: they
 * tell the chat screen how it was opened.
 */
@Entity(tableName = "session")
public class SessionBean {
    /**
     * autoGenerate gives an insert with id 0 a new row id from SQLite; any other value is inserted
     * as that id.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private long uid;
    private String title;
    /**
     * sid is an int column kept apart from id, the generated key.
     */
    private int sid;
    /** 0 is a system session; sessions the user starts have type 1. */
    private int type;
    private int icon;
    private double version;
    private int voice;
    @ColumnInfo(name = "txt_to_img")
    private int txtToImg;
    private String describe;
    /**
     * creation_time and update_time are Date columns and need a registered type converter, as
     * ChatBean.creationTime does.
     */
    @ColumnInfo(name = "creation_time")
    private Date creationTime;
    @ColumnInfo(name = "update_time")
    private Date updateTime;
    @Ignore
    private int jumpType;
    @Ignore
    private String question;
    @Ignore
    private String answer;
    @Ignore
    private String imageUri;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public long getUid() { return uid; }
    public void setUid(long uid) { this.uid = uid; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getSid() { return sid; }
    public void setSid(int sid) { this.sid = sid; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getIcon() { return icon; }
    public void setIcon(int icon) { this.icon = icon; }
    public double getVersion() { return version; }
    public void setVersion(double version) { this.version = version; }
    public int getVoice() { return voice; }
    public void setVoice(int voice) { this.voice = voice; }
    public int getTxtToImg() { return txtToImg; }
    public void setTxtToImg(int txtToImg) { this.txtToImg = txtToImg; }
    public String getDescribe() { return describe; }
    public void setDescribe(String describe) { this.describe = describe; }
    public Date getCreationTime() { return creationTime; }
    public void setCreationTime(Date creationTime) { this.creationTime = creationTime; }
    public Date getUpdateTime() { return updateTime; }
    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
    public int getJumpType() { return jumpType; }
    public void setJumpType(int jumpType) { this.jumpType = jumpType; }
    public String getQuestion() { return question; }
    public void setQuestion(String question) { this.question = question; }
    public String getAnswer() { return answer; }
    public void setAnswer(String answer) { this.answer = answer; }
    public String getImageUri() { return imageUri; }
    public void setImageUri(String imageUri) { this.imageUri = imageUri; }
}
