/*
 * Describes a topic: package, name, image, script count, tags, time, background and recommendation
 * flag. ORMLite persists it with TopicID as the primary key. Equality and hashing use TopicID
 * alone, so two instances with the same id match in collections.
 */
package com.zalrezo.gundam.model;

import com.j256.ormlite.field.DatabaseField;

public class TopicInfo extends AttentionInfo {

	private static final long serialVersionUID = 1939619585763769811L;
	@DatabaseField
	private  String Package;
	@DatabaseField
	private String TopicName;
	@DatabaseField(id = true)
	private long TopicID;
	@DatabaseField
	private String ImgPath;
	@DatabaseField
	private int ScriptCount;
	@DatabaseField
	private String FnTags;
	@DatabaseField
	private long time;

	@DatabaseField
	private String BgImg;

	@DatabaseField
	private int IfRecommend;
	@DatabaseField
	public String PackageNames;

	/**
	 * SportXBY, SportYGJ and Package2 have no DatabaseField annotation, so they are not stored in
	 * the table.
	 */
	public boolean SportXBY;

	public boolean SportYGJ;

	public boolean isSportYGJ() {
		return SportYGJ;
	}

	public void setSportYGJ(boolean sportYGJ) {
		SportYGJ = sportYGJ;
	}
	public TopicInfo() {

	}

	public String  Package2;
	/**
	 * Sets only the package, image path and tags; TopicID stays 0 and the other fields keep their
	 * defaults.
	 */
	public TopicInfo(String packageName, String imgPath, String fnTags) {
		this.Package = packageName;
		this.ImgPath = imgPath;
		this.FnTags = fnTags;
	}
	public int getIfRecommend() {
		return IfRecommend;
	}

	public void setIfRecommend(int ifRecommend) {
		IfRecommend = ifRecommend;
	}

	public String getBgImg() {
		return BgImg;
	}

	public void setBgImg(String bgImg) {
		BgImg = bgImg;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public String getPackage() {
		return Package;
	}

	public void setPackage(String packageName) {
		this.Package = packageName;
	}

	public String getTopicName() {
		return TopicName;
	}

	public void setTopicName(String topicName) {
		this.TopicName = topicName;
	}

	public long getTopicID() {
		return TopicID;
	}

	public void setTopicID(long topicID) {
		this.TopicID = topicID;
	}

	public String getImgPath() {
		return ImgPath;
	}

	public void setImgPath(String imgPath) {
		this.ImgPath = imgPath;
	}

	public int getScriptCount() {
		return ScriptCount;
	}

	public void setScriptCount(int scriptCount) {
		this.ScriptCount = scriptCount;
	}

	public String getFnTags() {
		return FnTags;
	}

	public void setFnTags(String fnTags) {
		this.FnTags = fnTags;
	}


	@Override
	public boolean equals(Object o) {
		// Any other type, including null, is unequal, and only TopicID is compared.
		if (o instanceof TopicInfo){
			TopicInfo topicInfo = (TopicInfo) o;
			if (topicInfo.getTopicID() == this.TopicID){
				return true;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Folds the long id's high half into its low half, as Long.hashCode does. For example,
		// TopicID 0x100000002 gives 0x100000002 ^ 0x1 = 0x100000003, whose int cast is 3.
		return (int) (TopicID ^ (TopicID >>> 32));
	}
}
