/*
 * Sub-store record, mapped to the sub_store table, holding a store link, address parts, contact
 * details, a type code and a state with freeze details. Fields marked @Transient are not
 * persisted. Two of those have getters that derive their result from other fields: the total
 * address from addressName and address, and the type name from the type code. Most fields default
 * to an empty string rather than null.
 */
package com.garrovia.b2b2c.store.substore.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountModel;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name="sub_store")
public class SubStoreModel extends BaseModel {

	//服务状态
	public static final String UNPUBLISH = "0";//维护中
	public static final String PUBLISHED = "1";//已上架

	//账户状态
	public static final String NORMAL = "0";//常用的
	public static final String FROZEN = "1";//被冻结的
	
    //主键
	private String subStoreUuid = "";
	//店铺
	private String storeUuid = "";
	//名称
	private String name = "";
	//地址-省
	private String province="";
	//地址-市
	private String city="";
	//地址-区
	private String region="";
	//地址街道门牌号
    private String addressName ="";
	//地址
	private String address = "";
	//总地址
	@Transient
	private String totalAddress = "";
	//类型
	private String type = "";
	/**
	 * Not persisted. getTypeName never reads this field; it always looks the name up from type.
	 */
	@Transient
	private String TypeName ="";
	//联系人
	private String contractMan = "";
	//手机
	private String mobile = "";
	//电话
	private String telephone = "";
	//邮箱
	private String email = "";
	//微信
	private String weixin = "";
	//状态
	private String state = "";
	//冻结类型
	private String frozenType = "";
	//冻结理由
	private String frozenReason = "";

	/**
	 * Persisted link to the account. The account object below is not persisted, so it must be
	 * loaded and set separately.
	 */
	private String accountUuid = "";
	/**
	 * Starts as an empty StoreAccountModel rather than null, so callers can read it before any
	 * account is set.
	 */
	@Transient
    private StoreAccountModel account = new StoreAccountModel();

    public StoreAccountModel getAccount() {
        return account;
    }

    public void setAccount(StoreAccountModel account) {
        this.account = account;
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public SubStoreModel() 
    {
            super();
    }

    public void setSubStoreUuid(String subStoreUuid)
    {
            this.subStoreUuid = subStoreUuid;
    }

    public String getSubStoreUuid()
    {
            return this.subStoreUuid;
    }
    public void setStoreUuid(String storeUuid)
    {
            this.storeUuid = storeUuid;
    }

    public String getStoreUuid()
    {
            return this.storeUuid;
    }
    public void setName(String name)
    {
            this.name = name;
    }

    public String getName()
    {
            return this.name;
    }

    public void setAddress(String address)
    {
            this.address = address;
    }

    public String getAddress()
    {
            return this.address;
    }

    /**
     * Rebuilt on each call from addressName followed by address, with no separator. For example,
     * addressName "No.5" and address "Room 2" give "No.5Room 2". Province, city and region are
     * left out, and a null part is written as the text "null".
     */
    public String getTotalAddress() {
        return addressName+address;
    }

    /**
     * The value stored here is never returned, because the getter always rebuilds the address.
     */
    public void setTotalAddress(String totalAddress) {
        this.totalAddress = totalAddress;
    }

    public void setType(String type)
    {
            this.type = type;
    }

    public String getType()
    {
            return this.type;
    }

    public void setContractMan(String contractMan)
    {
            this.contractMan = contractMan;
    }

    public String getContractMan()
    {
            return this.contractMan;
    }

    public void setMobile(String mobile)
    {
            this.mobile = mobile;
    }

    public String getMobile()
    {
            return this.mobile;
    }

    public void setTelephone(String telephone)
    {
            this.telephone = telephone;
    }

    public String getTelephone()
    {
            return this.telephone;
    }

    public void setEmail(String email)
    {
            this.email = email;
    }

    public String getEmail()
    {
            return this.email;
    }

    public void setWeixin(String weixin)
    {
            this.weixin = weixin;
    }

    public String getWeixin()
    {
            return this.weixin;
    }

    public void setState(String state)
    {
            this.state = state;
    }

    public String getState()
    {
            return this.state;
    }

    public void setFrozenType(String frozenType)
    {
            this.frozenType = frozenType;
    }

    public String getFrozenType()
    {
            return this.frozenType;
    }

    public void setFrozenReason(String frozenReason)
    {
            this.frozenReason = frozenReason;
    }

    public String getFrozenReason()
    {
            return this.frozenReason;
    }

    /**
     * Maps the type code through SubStoreType. For example, "1" gives the FLAGSHOP name, and an
     * unknown or null code gives "".
     */
    public String getTypeName() {
        return SubStoreType.getNameByValue(this.type);
    }

    /**
     * Writes the transient field only. The getter ignores it, so a name set here is not read back.
     */
    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    @Override
    public String toString() 
	{ 
		// Starts with the parent's description. String.valueOf turns a null result into the text
		// "null".
		StringBuilder sb = new StringBuilder(String.valueOf(super.toString()));
		sb.append(" , Model").append(this.getClass().getName());
		// Only these fields are printed. Province, city, region, addressName, accountUuid and
		// account are not.
		sb.append("[subStoreUuid=").append(getSubStoreUuid());
		sb.append(",storeUuid=").append(getStoreUuid());
		sb.append(",name=").append(getName());
		sb.append(",address=").append(getAddress());
		sb.append(",type=").append(getType());
		sb.append(",contractMan=").append(getContractMan());
		sb.append(",mobile=").append(getMobile());
		sb.append(",telephone=").append(getTelephone());
		sb.append(",email=").append(getEmail());
		sb.append(",weixin=").append(getWeixin());
		sb.append(",state=").append(getState());
		sb.append(",frozenType=").append(getFrozenType());
		sb.append(",frozenReason=").append(getFrozenReason());
		sb.append(",]");
		return sb.toString();
	}

}
