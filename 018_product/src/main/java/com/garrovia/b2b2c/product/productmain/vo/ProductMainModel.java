/*
 * Maps one row of product_main: a store's product with its listing and audit state, its price, the
 * text and category fields that are fed to the search index, and its display counters.
 * searchOpeTime records which opeTime the index last received, so comparing it with BaseModel's
 * opeTime tells the sync queries whether a row is missing from the index, stale or current.
 */
package com.garrovia.b2b2c.product.productmain.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 商品主信息. A product is sent to the search index again when its opeTime differs from searchOpeTime, so
 * whoever changes a product stamps a new opeTime (as every service does).
 */
@Entity
@Table(name = "product_main")
public class ProductMainModel extends BaseModel {

	private String storeUuid;//店铺uuid
	private String productNo;//商品编号
	private String productName;//商品名称
	/**
	 * Holds the string value of a ProductType, for example "1" for ORDINARY, not the enum name.
	 */
	private String productType;//商品类型, 见ProductType
	/**
	 * The store search compares this with lower and upper bounds parsed by Float.valueOf, both
	 * inclusive.
	 */
	private Float shopPrice;//售价
	/**
	 * The store search matches this field as an exact string, so a stored value has to equal the
	 * filter character exactly.
	 */
	private String state;//上架状态: 0待上架, 1已上架
	private String auditState;//审核状态: 1审核通过
	private String shelveTime;//上架时间
	/**
	 * cats and catNames must stay aligned by position: the second uuid in cats belongs to the
	 * second name in catNames.
	 */
	private String cats;//前台分类uuid, 逗号分隔
	private String catNames;//前台分类名称, 逗号分隔, 与cats一一对应
	private String description;//搜索文本, 属性写作"属性名-属性值"
	private String props;//属性
	private String pname;//品名
	private String pic;//图片
	private String clickurl;//商品链接
	private String recommend;//推荐
	private Float score;//评分
	private Integer mount;//销量
	private Integer comments;//评论数
	/**
	 * Example: a sync while opeTime is T stores T here; a later edit stamps T2, the two differ,
	 * and the row is reported as changed. A sync while opeTime is null stores "", which the
	 * coalesce in the query treats as equal.
	 */
	private String searchOpeTime;//最后一次同步到搜索索引时的opeTime(空串表示当时opeTime为空), null表示不在索引中

	public String getStoreUuid() {
		return storeUuid;
	}

	public void setStoreUuid(String storeUuid) {
		this.storeUuid = storeUuid;
	}

	public String getProductNo() {
		return productNo;
	}

	public void setProductNo(String productNo) {
		this.productNo = productNo;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public Float getShopPrice() {
		return shopPrice;
	}

	public void setShopPrice(Float shopPrice) {
		this.shopPrice = shopPrice;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getAuditState() {
		return auditState;
	}

	public void setAuditState(String auditState) {
		this.auditState = auditState;
	}

	public String getShelveTime() {
		return shelveTime;
	}

	public void setShelveTime(String shelveTime) {
		this.shelveTime = shelveTime;
	}

	public String getCats() {
		return cats;
	}

	public void setCats(String cats) {
		this.cats = cats;
	}

	public String getCatNames() {
		return catNames;
	}

	public void setCatNames(String catNames) {
		this.catNames = catNames;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getProps() {
		return props;
	}

	public void setProps(String props) {
		this.props = props;
	}

	public String getPname() {
		return pname;
	}

	public void setPname(String pname) {
		this.pname = pname;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getClickurl() {
		return clickurl;
	}

	public void setClickurl(String clickurl) {
		this.clickurl = clickurl;
	}

	public String getRecommend() {
		return recommend;
	}

	public void setRecommend(String recommend) {
		this.recommend = recommend;
	}

	public Float getScore() {
		return score;
	}

	public void setScore(Float score) {
		this.score = score;
	}

	public Integer getMount() {
		return mount;
	}

	public void setMount(Integer mount) {
		this.mount = mount;
	}

	public Integer getComments() {
		return comments;
	}

	public void setComments(Integer comments) {
		this.comments = comments;
	}

	public String getSearchOpeTime() {
		return searchOpeTime;
	}

	public void setSearchOpeTime(String searchOpeTime) {
		this.searchOpeTime = searchOpeTime;
	}
}
