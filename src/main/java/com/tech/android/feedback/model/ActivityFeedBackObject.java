package com.tech.android.feedback.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivityFeedBackObject {

    /**
     * user name
     *
     */
    @Expose
    @SerializedName("UserName")
    private String UserName;
    /**
     * user email
     *
     */
    @Expose
    @SerializedName("EmailId")
    private String EmailId;
    /**
     * user mobile number
     *
     */
    @Expose
    @SerializedName("MobileNumber")
    private String MobileNumber;
    /**
     * Free-text feedback. Under Gson's default settings a null field is left out of the JSON
     * instead of being written as null.
     */
    @Expose
    @SerializedName("FeedBackText")
    private String FeedBackText;
    /**
     * Ratings are Integer rather than int, so a rating that was never set stays null and can be
     * told apart from 0.
     */
    @Expose
    @SerializedName("OverallExperience")
    private Integer OverallExperience;
    /**
     * The key strings must be kept exactly as written, including spellings such as
     * "HelpFullRating" and "EasyOfUseRating", because they are the JSON field names.
     */
    @Expose
    @SerializedName("HelpFullRating")
    private Integer HelpFullRating;
    @Expose
    @SerializedName("EasyOfUseRating")
    private Integer EasyOfUseRating;
    @Expose
    @SerializedName("DesignRating")
    private Integer DesignRating;
    /**
     * The Is...Selected flags are Integer, not Boolean, so they serialize as numbers and must be
     * set as numbers.
     */
    @Expose
    @SerializedName("IsTourSelected")
    private Integer IsTourSelected;
    @Expose
    @SerializedName("IsHolidaySelected")
    private Integer IsHolidaySelected;
    @Expose
    @SerializedName("IsVisaSelected")
    private Integer IsVisaSelected;
    @Expose
    @SerializedName("IsHotelSelected")
    private Integer IsHotelSelected;

    /**
     * @return The HelpFullRating
     */
    public Integer getHelpFullRating() {
        return HelpFullRating;
    }

    /**
     * @param HelpFullRating The HelpFullRating
     */
    public void setHelpFullRating(Integer HelpFullRating) {
        this.HelpFullRating = HelpFullRating;
    }

    /**
     * @return The EasyOfUseRating
     */
    public Integer getEasyOfUseRating() {
        return EasyOfUseRating;
    }

    /**
     * @param EasyOfUseRating The EasyOfUseRating
     */
    public void setEasyOfUseRating(Integer EasyOfUseRating) {
        this.EasyOfUseRating = EasyOfUseRating;
    }

    /**
     * @return The DesignRating
     */
    public Integer getDesignRating() {
        return DesignRating;
    }

    /**
     * @param DesignRating The DesignRating
     */
    public void setDesignRating(Integer DesignRating) {
        this.DesignRating = DesignRating;
    }

    /**
     * @return The IsTourSelected
     */
    public Integer getIsTourSelected() {
        return IsTourSelected;
    }

    /**
     * @param IsTourSelected The IsTourSelected
     */
    public void setIsTourSelected(Integer IsTourSelected) {
        this.IsTourSelected = IsTourSelected;
    }

    /**
     * @return The IsHolidaySelected
     */
    public Integer getIsHolidaySelected() {
        return IsHolidaySelected;
    }

    /**
     * @param IsHolidaySelected The IsHolidaySelected
     */
    public void setIsHolidaySelected(Integer IsHolidaySelected) {
        this.IsHolidaySelected = IsHolidaySelected;
    }

    /**
     * @return The IsVisaSelected
     */
    public Integer getIsVisaSelected() {
        return IsVisaSelected;
    }

    /**
     * @param IsVisaSelected The IsVisaSelected
     */
    public void setIsVisaSelected(Integer IsVisaSelected) {
        this.IsVisaSelected = IsVisaSelected;
    }

    /**
     * @return The IsHotelSelected
     */
    public Integer getIsHotelSelected() {
        return IsHotelSelected;
    }

    /**
     * @param IsHotelSelected The IsHotelSelected
     */
    public void setIsHotelSelected(Integer IsHotelSelected) {
        this.IsHotelSelected = IsHotelSelected;
    }

    /**
     * @return The UserName
     */
    public String getUserName() {
        return UserName;
    }

    /**
     * @param UserName The UserName
     */
    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    /**
     * @return The EmailId
     */
    public String getEmailId() {
        return EmailId;
    }

    /**
     * @param EmailId The EmailId
     */
    public void setEmailId(String EmailId) {
        this.EmailId = EmailId;
    }

    /**
     * @return The MobileNumber
     */
    public String getMobileNumber() {
        return MobileNumber;
    }

    /**
     * @param MobileNumber The MobileNumber
     */
    public void setMobileNumber(String MobileNumber) {
        this.MobileNumber = MobileNumber;
    }

    /**
     * @return The FeedBackText
     */
    public String getFeedBackText() {
        return FeedBackText;
    }

    /**
     * @param FeedBackText The FeedBackText
     */
    public void setFeedBackText(String FeedBackText) {
        this.FeedBackText = FeedBackText;
    }

    /**
     * @return The OverallExperience
     */
    public Integer getOverallExperience() {
        return OverallExperience;
    }

    /**
     * @param OverallExperience The OverallExperience
     */
    public void setOverallExperience(Integer OverallExperience) {
        this.OverallExperience = OverallExperience;
    }
}
