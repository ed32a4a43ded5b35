/*
 * Room stores each chat message as one row of the chat table, reading and writing the private
 * fields through the matching getter and setter pairs. Fields without @ColumnInfo use their own
 * names as columns; the others use the snake_case names given. Numeric fields are 0 and object
 * fields null until set. The List and Date columns need type converters registered on the database
 * before Room can store them.
 */
package com.mp.common.db.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;
import java.util.List;

/**
 * One message, table `chat`. cid (creation time in ms) is the key; sid is the id of the session
 * the message belongs to. recQuestion is stored as JSON.
 */
@Entity(tableName = "chat")
public class ChatBean {
    @PrimaryKey
    private long cid;
    /**
     * sid is a plain long with no foreign key, so deleting a session leaves its messages in the
     * table.
     */
    private long sid;
    private int uid;
    private int type;
    private int direct;
    private int status;
    private String message;
    @ColumnInfo(name = "message_mp3_urls")
    private String messageMp3Urls;
    @ColumnInfo(name = "image_path")
    private String imagePath;
    @ColumnInfo(name = "thumbnail_remote_path")
    private String thumbnailRemotePath;
    @ColumnInfo(name = "local_path")
    private String localPath;
    private int progress;
    @ColumnInfo(name = "play_type")
    private int playType;
    /**
     * Room cannot store a List<String> by itself; reading or writing this column depends on a
     * converter that turns it into text and back.
     */
    @ColumnInfo(name = "rec_question")
    private List<String> recQuestion;
    @ColumnInfo(name = "video_time_length")
    private int videoTimeLength;
    @ColumnInfo(name = "voice_time_length")
    private int voiceTimeLength;
    /**
     * isListened is an int flag, 0 until set, not a boolean.
     */
    @ColumnInfo(name = "is_listened")
    private int isListened;
    /**
     * Date needs a converter as well. creation_time is separate from cid, so the two can disagree
     * if they are set independently.
     */
    @ColumnInfo(name = "creation_time")
    private Date creationTime;

    public long getCid() { return cid; }
    public void setCid(long cid) { this.cid = cid; }
    public long getSid() { return sid; }
    public void setSid(long sid) { this.sid = sid; }
    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getDirect() { return direct; }
    public void setDirect(int direct) { this.direct = direct; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getMessageMp3Urls() { return messageMp3Urls; }
    public void setMessageMp3Urls(String messageMp3Urls) { this.messageMp3Urls = messageMp3Urls; }
    public String getImagePath() { return imagePath; }
    public void setImagePath(String imagePath) { this.imagePath = imagePath; }
    public String getThumbnailRemotePath() { return thumbnailRemotePath; }
    public void setThumbnailRemotePath(String thumbnailRemotePath) { this.thumbnailRemotePath = thumbnailRemotePath; }
    public String getLocalPath() { return localPath; }
    public void setLocalPath(String localPath) { this.localPath = localPath; }
    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }
    public int getPlayType() { return playType; }
    public void setPlayType(int playType) { this.playType = playType; }
    public List<String> getRecQuestion() { return recQuestion; }
    public void setRecQuestion(List<String> recQuestion) { this.recQuestion = recQuestion; }
    public int getVideoTimeLength() { return videoTimeLength; }
    public void setVideoTimeLength(int videoTimeLength) { this.videoTimeLength = videoTimeLength; }
    public int getVoiceTimeLength() { return voiceTimeLength; }
    public void setVoiceTimeLength(int voiceTimeLength) { this.voiceTimeLength = voiceTimeLength; }
    public int getIsListened() { return isListened; }
    public void setIsListened(int isListened) { this.isListened = isListened; }
    public Date getCreationTime() { return creationTime; }
    public void setCreationTime(Date creationTime) { this.creationTime = creationTime; }
}
