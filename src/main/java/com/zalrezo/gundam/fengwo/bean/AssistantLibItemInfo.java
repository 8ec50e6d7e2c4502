package com.zalrezo.gundam.fengwo.bean;

/**
 * A game in the assistant library, with the letter it is sorted under.
 */
public class AssistantLibItemInfo {
    public String letter;
    private long TopicID;
    private String TopicName;
    private String ImgPath;

    public long getTopicID() {
        return TopicID;
    }

    public void setTopicID(long topicID) {
        TopicID = topicID;
    }

    public String getTopicName() {
        return TopicName;
    }

    public void setTopicName(String topicName) {
        TopicName = topicName;
    }

    public String getImgPath() {
        return ImgPath;
    }

    public void setImgPath(String imgPath) {
        ImgPath = imgPath;
    }
}
