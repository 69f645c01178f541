/*
 * Flat Gson data holder for the object nested under the "payload" key of CommonPayload, with one
 * private field for each JSON value and plain accessors around them. A field with @SerializedName
 * uses that key. A bare field uses its Java name under Gson's default naming, and because it has
 * no @Expose, a Gson built with excludeFieldsWithoutExposeAnnotation skips it both ways. No method
 * checks, converts or links values, so a caller sets only the keys a given request needs. Fields
 * start as null, and Gson's default output leaves null fields out, so unset keys are simply
 * absent.
 */
package com.tech.android.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

	/**
	 * Like most fields here it is a String, so a count or id such as 42 must be set as "42" and is
	 * written as the JSON string "42", not as a number.
	 */
	@SerializedName("UserType")
	@Expose
	private String UserType;
	@SerializedName("UserId")
	@Expose
	private String UserId;
	/**
	 * Distinct from DeviceID further down. JSON keys are case-sensitive, so "DeviceId" and
	 * "DeviceID" are two separate values, and setting one through setDeviceId leaves getDeviceID
	 * returning null.
	 */
	@SerializedName("DeviceId")
	@Expose
	private String DeviceId;
	@SerializedName("Id")
	@Expose
	private String Id;
	@SerializedName("AgentId")
	@Expose
	private String AgentId;
	/**
	 * Separate from TourID, which has the key "TourID". getTourId and getTourID read different
	 * fields and share no value.
	 */
	@SerializedName("TourId")
	@Expose
	private String TourId;
	@SerializedName("BookingStatus")
	@Expose
	private String BookingStatus;
	@SerializedName("ByteString")
	@Expose
	private String ByteString;
	private String IsDownloadVoucher;
	@SerializedName("FileName")
	@Expose
	private String FileName;
	@SerializedName("BookingId")
	@Expose
	private String BookingId;
	@SerializedName("CountryId")
	@Expose
	private String CountryId;
	@SerializedName("AgentCode")
	@Expose
	private String AgentCode;
	@SerializedName("GuestId")
	@Expose
	private String GuestId;
	private String PaymentType;
	/**
	 * Unlike the String fields, this is a boxed Double: setPercentage(12.5) is written as the
	 * number 12.5, and getPercentage returns null rather than 0.0 when it is unset.
	 */
	private Double Percentage;
	/**
	 * Pairs with DeviceId above as a second, independent key that differs only in the case of its
	 * final letter.
	 */
	@SerializedName("DeviceID")
	@Expose
	private String DeviceID;
	@SerializedName("IsLiveUrl")
	@Expose
	private String IsLiveUrl;
	@SerializedName("VoucherNo")
	@Expose
	private String VoucherNo;
	@SerializedName("CityId")
	@Expose
	private String CityId;

	private String CompanyName;
	@SerializedName("TourName")
	@Expose
	private String TourName;
	@SerializedName("NoOfChilds")
	@Expose
	private String NoOfChilds;
	@SerializedName("NoOfAdults")
	@Expose
	private String NoOfAdults;
	@SerializedName("TotalAED")
	@Expose
	private String TotalAED;
	@SerializedName("ProductId")
	@Expose
	private String productId;
	@SerializedName("Discount")
	@Expose
	private String Discount;
	@SerializedName("EmailId")
	@Expose
	private String emailId;
	@SerializedName("CartId")
	@Expose
	private String CartId;
	/**
	 * This bare field's default key is the all-lower-case "couponcode", unlike the capitalised
	 * keys around it. Renaming the field changes the key.
	 */
	private String couponcode;
	@SerializedName("AgentVoucherNo")
	@Expose
	private String AgentVoucherNo;
	@SerializedName("ComboId")
	@Expose
	private String ComboId;

	@SerializedName("IsForNotification")
	@Expose
	private String IsForNotification;
	private String RegId;
	/**
	 * RefNo and ReferenceNo go out under two separate keys, "RefNo" and "ReferenceNo". Setting one
	 * does not fill the other.
	 */
	@Expose
	@SerializedName("RefNo")
	private String RefNo;

	@Expose
	@SerializedName("ReferenceNo")
	private String ReferenceNo;

	@Expose
	@SerializedName("Type")
	private String type;

	/**
	 * The field name matches java.lang.Exception. Inside this class, that simple name in an
	 * expression resolves to this String field, so getException and setException work on the field
	 * and not on a type.
	 */
	private String Exception;

	private String CancelAll;

	private String PackageId;

	private String CurrentDate;

	/**
	 * There are two independent cancellation texts, under the keys "CancelReson" and
	 * "cancellationReason". A caller must fill whichever key the request reads, because nothing
	 * copies one into the other.
	 */
	@SerializedName("CancelReson")
	@Expose
	private String cancelReson;

	@SerializedName("cancellationReason")
	@Expose
	private String cancellationReason;

	/**
	 * The key is "RTNo". The accessors getrTNo and setrTNo keep the field's lower-case first
	 * letter, which Gson ignores.
	 */
	@Expose
	@SerializedName("RTNo")
	private String rTNo;

	@SerializedName("EmployeeId")
	@Expose
	private String EmployeeId;
	@SerializedName("ParentId")
	@Expose
	private  String ParentId;
	/**
	 * The currency code and its factor are both Strings, so a factor such as "1.5" travels as
	 * text, and no arithmetic on it happens in this class.
	 */
	@SerializedName("LocalCurrency")
	@Expose
	private String localCurrency;
	@SerializedName("LocalCurrencyFactor")
	@Expose
	private String localCurrencyFactor;

	@Expose
	@SerializedName("ResourceId")
	private String ResourceId;

	@Expose
	@SerializedName("SelectedDate")
	private String SelectedDate;

	@Expose
	@SerializedName("TourTimeOptionId")
	private String TourTimeOptionId;

	@Expose
	@SerializedName("SupplierName")
	private String SupplierName;

	/**
	 * For the boxed Boolean here and the Integer below, an unset value stays null and is omitted
	 * from default Gson output. Unboxing the null from getXMLSupplier or getSupplierTourOptionId
	 * into a boolean or int throws NullPointerException.
	 */
	@Expose
	@SerializedName("IsXMLSupplier")
	private Boolean IsXMLSupplier;

	@Expose
	@SerializedName("SupplierTourOptionId")
	private Integer SupplierTourOptionId;

	/**
	 * Declared above its field, which Java allows because methods may use fields declared later.
	 * Only field initializers depend on declaration order.
	 */
	public String getAcknowledgeId() {
		return AcknowledgeId;
	}

	public void setAcknowledgeId(String acknowledgeId) {
		AcknowledgeId = acknowledgeId;
	}

	@SerializedName("AcknowledgeId")
	@Expose
	private String AcknowledgeId;

	/**
	 * The key keeps lower camel case, "transferId", unlike most keys in this class.
	 */
	@SerializedName("transferId")
	@Expose
	private String transferId;


	public String getTransferId() {
		return transferId;
	}

	public void setTransferId(String transferId) {
		this.transferId = transferId;
	}

	/**
	 * isProforma returns this boxed Boolean, so a test such as if (p.isProforma()) throws
	 * NullPointerException when the value was never set.
	 */
	@SerializedName("IsProforma")
	@Expose
	private Boolean IsProforma;

	public Boolean isProforma() {
		return IsProforma;
	}

	public void setProforma(Boolean proforma) {
		IsProforma = proforma;
	}

	public String getPackageId() {
		return PackageId;
	}

	public void setPackageId(String packageId) {
		PackageId = packageId;
	}

	public String getIsForNotification() {
		return IsForNotification;
	}

	public void setIsForNotification(String isForNotification) {
		IsForNotification = isForNotification;
	}

	public String getrTNo() {
		return rTNo;
	}

	public void setrTNo(String rTNo) {
		this.rTNo = rTNo;
	}

	public String getBookingStatus() {
		return BookingStatus;
	}

	public void setBookingStatus(String bookingStatus) {
		this.BookingStatus = bookingStatus;
	}


	public String getOfferCode() {
		return OfferCode;
	}

	public void setOfferCode(String offerCode) {
		this.OfferCode = offerCode;
	}

	private String OfferCode;

	public String getIsCardApply() {
		return IsCardApply;
	}

	public void setIsCardApply(String isCardApply) {
		this.IsCardApply = isCardApply;
	}

	/**
	 * This flag is a String and not a Boolean, so it is sent as whatever text the caller sets, for
	 * example "true" in quotes.
	 */
	private String IsCardApply;

	public String getBookingFrom() {
		return BookingFrom;
	}

	public void setBookingFrom(String bookingFrom) {
		BookingFrom = bookingFrom;
	}

	@SerializedName("BookingFrom")
	@Expose
	private String BookingFrom;

	public String getTicketType() {
		return TicketType;
	}

	public void setTicketType(String ticketType) {
		TicketType = ticketType;
	}

	private String TicketType;

	public String getIsDownloadVoucher() {
		return IsDownloadVoucher;
	}

	public void setIsDownloadVoucher(String isDownloadVoucher) {
		IsDownloadVoucher = isDownloadVoucher;
	}

	public String getToMailId() {
		return ToMailId;
	}

	public void setToMailId(String toMailId) {
		ToMailId = toMailId;
	}

	/**
	 * Bare field with the default key "ToMailId", separate from emailId and primaryMailId, which
	 * have their own annotated keys.
	 */
	private String ToMailId;

	public String getUserEmergency1() {
		return UserEmergency1;
	}

	public void setUserEmergency1(String userEmergency1) {
		UserEmergency1 = userEmergency1;
	}

	public String getUserEmergency2() {
		return UserEmergency2;
	}

	public void setUserEmergency2(String userEmergency2) {
		UserEmergency2 = userEmergency2;
	}

	/**
	 * Both emergency values are bare fields with the default keys "UserEmergency1" and
	 * "UserEmergency2".
	 */
	private String UserEmergency1;
	private String UserEmergency2;

	public String getVoucherLogoUrl() {
		return VoucherLogoUrl;
	}

	public void setVoucherLogoUrl(String voucherLogoUrl) {
		VoucherLogoUrl = voucherLogoUrl;
	}

	private String VoucherLogoUrl;

	public String getException() {
		return Exception;
	}

	public void setException(String exception) {
		Exception = exception;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * The accessors drop the "Is" prefix (isSubAgent/setSubAgent), while the bare field's default
	 * key keeps it as "IsSubAgent". It returns a boxed Boolean that may be null.
	 */
	public Boolean isSubAgent() {
		return IsSubAgent;
	}

	public void setSubAgent(Boolean subAgent) {
		IsSubAgent = subAgent;
	}

	private Boolean IsSubAgent;

	@SerializedName("IsCombo")
	@Expose
	private Boolean IsCombo;
	@SerializedName("ServiceType")
	@Expose
	private String ServiceType;

	@SerializedName("OptionName")
	@Expose
	private String OptionName;

	/**
	 * Keys are matched case for case, so "ShowTourOption" and "ShowtourDescription" keep their
	 * different casing of "tour". Editing either string changes what is sent.
	 */
	@SerializedName("ShowTourOption")
	@Expose
	private String showTourOption;

	@SerializedName("ShowtourDescription")
	@Expose
	private String showtourDescription;





	@SerializedName("Nationality")
	@Expose
	private String Nationality;

	public String getNoPrice() {
		return noPrice;
	}

	public void setNoPrice(String noPrice) {
		this.noPrice = noPrice;
	}

	/**
	 * The key is the lower camel "noPrice", and the value is a String rather than a Boolean.
	 */
	@SerializedName("noPrice")
	@Expose
	private String noPrice;

	public String getCancelReson() {
		return cancelReson;
	}

	public void setCancelReson(String cancelReson) {
		this.cancelReson = cancelReson;
	}
	public String getPaymentType() {
		return PaymentType;
	}

	public void setPaymentType(String paymentType) {
		PaymentType = paymentType;
	}
	public String getHostCountry() {
		return HostCountry;
	}

	public void setHostCountry(String hostCountry) {
		HostCountry = hostCountry;
	}
	/**
	 * HostCountry and HostIp are bare fields, so their default keys are "HostCountry" and "HostIp"
	 * when all fields are serialized.
	 */
	private String HostCountry;

	public String getHostIp() {
		return HostIp;
	}

	public void setHostIp(String hostIp) {
		HostIp = hostIp;
	}
	private String HostIp;
	public String getSubUserId() {
		return SubUserId;
	}

	public void setSubUserId(String subUserId) {
		SubUserId = subUserId;
	}
	private String SubUserId;

	public String getRateCategoryId() {
		return RateCategoryId;
	}

	public void setRateCategoryId(String rateCategoryId) {
		RateCategoryId = rateCategoryId;
	}
	private String RateCategoryId;

	public String getAgentId() {
		return AgentId;
	}

	public void setAgentId(String agentId) {
		AgentId = agentId;
	}

	public String getGuestId() {
		return GuestId;
	}

	public void setGuestId(String guestId) {
		GuestId = guestId;
	}

	public String getCityId() {
		return CityId;
	}

	public void setCityId(String cityId) {
		CityId = cityId;
	}

	public String getTourTypeId() {
		return TourTypeId;
	}

	public void setTourTypeId(String tourTypeId) {
		TourTypeId = tourTypeId;
	}

	/**
	 * Annotated, so the key "TourTypeId" stays fixed even if the field is renamed.
	 */
	@SerializedName("TourTypeId")
	@Expose
	private String TourTypeId;

	public String getShowCombo() {
		return ShowCombo;
	}

	public void setShowCombo(String showCombo) {
		ShowCombo = showCombo;
	}

	/**
	 * ShowCombo, ShowAllImages and ShowAllReviews are String flags, so whatever text the caller
	 * sets is sent unchanged.
	 */
	@SerializedName("ShowCombo")
	@Expose
	private String ShowCombo;


	public String getTourID() {
		return TourID;
	}

	public void setTourID(String tourID) {
		TourID = tourID;
	}

	@SerializedName("TourID")
	@Expose
	private String TourID;

	public String getShowAllImages() {
		return ShowAllImages;
	}

	public void setShowAllImages(String showAllImages) {
		ShowAllImages = showAllImages;
	}

	@SerializedName("ShowAllImages")
	@Expose
	private String ShowAllImages;

	public String getShowAllReviews() {
		return ShowAllReviews;
	}

	public void setShowAllReviews(String showAllReviews) {
		ShowAllReviews = showAllReviews;
	}

	@SerializedName("ShowAllReviews")
	@Expose
	private String ShowAllReviews;

	public String getComboId() {
		return ComboId;
	}

	public void setComboId(String comboId) {
		ComboId = comboId;
	}

	public String getRefNo() {
		return RefNo;
	}

	public void setRefNo(String refNo) {
		RefNo = refNo;
	}

	public String getBookingId() {
		return BookingId;
	}

	public void setBookingId(String bookingId) {
		BookingId = bookingId;
	}

	public String getReferenceNo() {
		return ReferenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		ReferenceNo = referenceNo;
	}

	public String getTourId() {
		return TourId;
	}

	public void setTourId(String tourId) {
		this.TourId = tourId;
	}

	public String getCancellationReason() {
		return cancellationReason;
	}

	public void setCancellationReason(String cancellationReason) {
		this.cancellationReason = cancellationReason;
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public String getTourName() {
		return TourName;
	}

	public void setTourName(String tourName) {
		this.TourName = tourName;
	}

	public String getNoOfAdults() {
		return NoOfAdults;
	}

	public void setNoOfAdults(String noOfAdults) {
		NoOfAdults = noOfAdults;
	}

	public String getNoOfChilds() {
		return NoOfChilds;
	}

	public void setNoOfChilds(String noOfChilds) {
		NoOfChilds = noOfChilds;
	}

	public String getTotalAED() {
		return TotalAED;
	}

	public void setTotalAED(String totalAED) {
		TotalAED = totalAED;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getDiscount() {
		return Discount;
	}

	public void setDiscount(String discount) {
		Discount = discount;
	}

	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public String getCouponcode() {
		return couponcode;
	}

	public void setCouponcode(String couponcode) {
		this.couponcode = couponcode;
	}

	public String getByteString() {
		return ByteString;
	}

	public void setByteString(String byteString) {
		ByteString = byteString;
	}

	public String getCountryId() {
		return CountryId;
	}

	public void setCountryId(String countryId) {
		CountryId = countryId;
	}

	public String getFileName() {
		return FileName;
	}

	public void setFileName(String fileName) {
		FileName = fileName;
	}


	public String getNationality() {
		return Nationality;
	}

	public void setNationality(String nationality) {
		Nationality = nationality;
	}

	@SerializedName("PassportNo")
	@Expose
	private String PassportNo;

	public String getPassportNo() {
		return PassportNo;
	}

	public void setPassportNo(String passportNo) {
		PassportNo = passportNo;
	}

	public String getDeviceId() {
		return DeviceId;
	}

	public void setDeviceId(String deviceId) {
		DeviceId = deviceId;
	}

	/**
	 * Five bare fields with the default keys "TotalAmount", "GuestUserId", "UserCartId",
	 * "ShoppingTransNo" and "Url". GuestUserId and UserCartId are independent of GuestId and
	 * CartId, which use the annotated keys "GuestId" and "CartId".
	 */
	private String TotalAmount;
	private String GuestUserId;
	private String UserCartId;
	private String ShoppingTransNo;
	private String Url;

	public String getGuestUserId() {
		return GuestUserId;
	}

	public void setGuestUserId(String guestUserId) {
		GuestUserId = guestUserId;
	}

	public String getUserCartId() {
		return UserCartId;
	}

	public void setUserCartId(String userCartId) {
		UserCartId = userCartId;
	}

	public String getShoppingTransNo() {
		return ShoppingTransNo;
	}

	public void setShoppingTransNo(String shoppingTransNo) {
		ShoppingTransNo = shoppingTransNo;
	}


	public String getPrimaryMailId() {
		return primaryMailId;
	}

	public void setPrimaryMailId(String primaryMailId) {
		this.primaryMailId = primaryMailId;
	}

	/**
	 * The key is "PrimaryMailId" with a capital P, even though the field starts lower-case.
	 */
	@SerializedName("PrimaryMailId")
	@Expose
	private String primaryMailId;

	public String getPrimaryMobileNo() {
		return primaryMobileNo;
	}

	public void setPrimaryMobileNo(String primaryMobileNo) {
		this.primaryMobileNo = primaryMobileNo;
	}

	@SerializedName("PrimaryMobileNo")
	@Expose
	private String primaryMobileNo;

	public String getLocalCurrency() {
		return localCurrency;
	}

	public void setLocalCurrency(String localCurrency) {
		this.localCurrency = localCurrency;
	}

	public String getLocalCurrencyFactor() {
		return localCurrencyFactor;
	}

	public void setLocalCurrencyFactor(String localCurrencyFactor) {
		this.localCurrencyFactor = localCurrencyFactor;
	}

	public String getTotalAmount() {
		return TotalAmount;
	}

	public void setTotalAmount(String totalAmount) {
		TotalAmount = totalAmount;
	}

	public String getProvider() {
		return Provider;
	}

	public void setProvider(String provider) {
		Provider = provider;
	}

	private String Provider;

	/**
	 * The getIsB2C name plays no part in serialization, because the bare field IsB2C itself yields
	 * the default key "IsB2C".
	 */
	public Boolean getIsB2C() {
		return IsB2C;
	}

	public void setIsB2C(Boolean isB2C) {
		IsB2C = isB2C;
	}

	private Boolean IsB2C;

	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		Url = url;
	}

	public String getCurrentDate() {
		return CurrentDate;
	}

	public void setCurrentDate(String currentDate) {
		CurrentDate = currentDate;
	}

	public String getIsBothB2BB2C() {
		return IsBothB2BB2C;
	}

	public void setIsBothB2BB2C(String isBothB2BB2C) {
		IsBothB2BB2C = isBothB2BB2C;
	}

	/**
	 * Unlike IsB2C and IsB2B, this combined flag is a String, so a value such as "true" is sent as
	 * text.
	 */
	private String IsBothB2BB2C;

	private String FirstName;

	public String getUserType() {
		return UserType;
	}

	public void setUserType(String userType) {
		UserType = userType;
	}

	public String getAgentCode() {
		return AgentCode;
	}

	public void setAgentCode(String agentCode) {
		AgentCode = agentCode;
	}

	public String getServiceType() {
		return ServiceType;
	}

	public void setServiceType(String serviceType) {
		ServiceType = serviceType;
	}

	public Boolean getIsCombo() {
		return IsCombo;
	}

	public void setIsCombo(Boolean isCombo) {
		IsCombo = isCombo;
	}

	public String getVoucherNo() {
		return VoucherNo;
	}

	public void setVoucherNo(String voucherNo) {
		VoucherNo = voucherNo;
	}

	public String getEmployeeId() {
		return EmployeeId;
	}

	public void setEmployeeId(String employeeId) {
		EmployeeId = employeeId;
	}

	public String getParentId() {
		return ParentId;
	}

	public void setParentId(String parentId) {
		ParentId = parentId;
	}

	public String getCartId() {
		return CartId;
	}

	public void setCartId(String cartId) {
		CartId = cartId;
	}

	public Double getPercentage() {
		return Percentage;
	}

	public void setPercentage(Double percentage) {
		Percentage = percentage;
	}

	/**
	 * isB2B and getB2B both return the same IsB2B field, and setB2B is its only setter, so a value
	 * set there is seen through either getter.
	 */
	public Boolean isB2B() {
		return IsB2B;
	}

	private Boolean IsB2B;
	private String Country;
	private String Password;

	public String getCancelAll() {
		return CancelAll;
	}

	public void setCancelAll(String cancelAll) {
		this.CancelAll = cancelAll;
	}

	public String getFirstName() {
		return FirstName;
	}

	public void setFirstName(String firstName) {
		FirstName = firstName;
	}

	public String getCountry() {
		return Country;
	}

	public void setCountry(String country) {
		Country = country;
	}

	public String getPassword() {
		return Password;
	}

	public void setPassword(String password) {
		Password = password;
	}

	public String getCompanyName() {
		return CompanyName;
	}

	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}

	public Integer getSupplierTourOptionId() {
		return SupplierTourOptionId;
	}

	public void setSupplierTourOptionId(Integer supplierTourOptionId) {
		SupplierTourOptionId = supplierTourOptionId;
	}

	public String getResourceId() {
		return ResourceId;
	}

	public void setResourceId(String resourceId) {
		ResourceId = resourceId;
	}

	public String getSelectedDate() {
		return SelectedDate;
	}

	public void setSelectedDate(String selectedDate) {
		SelectedDate = selectedDate;
	}

	public String getOptionName() {
		return OptionName;
	}

	public void setOptionName(String optionName) {
		OptionName = optionName;
	}

	public String getTourTimeOptionId() {
		return TourTimeOptionId;
	}

	public void setTourTimeOptionId(String tourTimeOptionId) {
		TourTimeOptionId = tourTimeOptionId;
	}

	public String getSupplierName() {
		return SupplierName;
	}

	public void setSupplierName(String supplierName) {
		SupplierName = supplierName;
	}

	public Boolean getXMLSupplier() {
		return IsXMLSupplier;
	}

	public void setXMLSupplier(Boolean xmlSupplier) {
		IsXMLSupplier = xmlSupplier;
	}

	public String getAgentVoucherNo() {
		return AgentVoucherNo;
	}

	public void setAgentVoucherNo(String agentVoucherNo) {
		AgentVoucherNo = agentVoucherNo;
	}

	public String getDeviceID() {
		return DeviceID;
	}

	public void setDeviceID(String deviceID) {
		DeviceID = deviceID;
	}

	public String getIsLiveUrl() {
		return IsLiveUrl;
	}

	public void setIsLiveUrl(String isLiveUrl) {
		IsLiveUrl = isLiveUrl;
	}

	public String getShowTourOption() {
		return showTourOption;
	}

	public void setShowTourOption(String showTourOption) {
		this.showTourOption = showTourOption;
	}

	public String getShowtourDescription() {
		return showtourDescription;
	}

	public void setShowtourDescription(String showtourDescription) {
		this.showtourDescription = showtourDescription;
	}

	/**
	 * Height and the Width field declared further down are Strings, so a size such as 300 is set
	 * as "300" and sent as text.
	 */
	private String Height;

	public String getRegId() {
		return RegId;
	}

	public void setRegId(String regId) {
		RegId = regId;
	}

	public String getWidth() {
		return Width;
	}

	public void setWidth(String width) {
		Width = width;
	}

	public String getHeight() {
		return Height;
	}

	public void setHeight(String height) {
		Height = height;
	}
	public String getPaymentTypeName() {
		return paymentTypeName;
	}

	public void setPaymentTypeName(String paymentTypeName) {
		this.paymentTypeName = paymentTypeName;
	}
	/**
	 * The key "PaymentTypeName" is separate from the bare PaymentType field, so the two can carry
	 * different values.
	 */
	@SerializedName("PaymentTypeName")
	@Expose
	private String paymentTypeName;
	/**
	 * The key "OfflineBookingId" is independent of BookingId and its "BookingId" key.
	 */
	@SerializedName("OfflineBookingId")
	@Expose
	private String offlineBookingId;

	private String Width;
	public String getOfflineBookingId() {
		return offlineBookingId;
	}

	public void setOfflineBookingId(String offlineBookingId) {
		this.offlineBookingId = offlineBookingId;
	}

	/**
	 * Same field as isB2B, exposed under a second getter name.
	 */
	public Boolean getB2B() {
		return IsB2B;
	}

	public void setB2B(Boolean b2B) {
		IsB2B = b2B;
	}

}
