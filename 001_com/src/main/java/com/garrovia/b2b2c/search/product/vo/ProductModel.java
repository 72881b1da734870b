/*
 * Serializable value object holding the searchable fields of one product as plain strings and
 * boxed numbers, with getters, setters and a toString that prints every field. It does no parsing
 * or checking, so the comma lists in cats and catNames and the text formats of desc and shelveTime
 * hold only as far as whoever fills the object keeps them.
 */
package com.garrovia.b2b2c.search.product.vo;

import java.io.Serializable;

/**
 * 搜索用商品: Elasticsearch index b2b2csearch, type products, id uuid.
 * cats and catNames are comma lists of the same length, one name for each category uuid.
 */
public class ProductModel implements Serializable {

	private String uuid;
	private String name;//商品名称
	private String skuNo;//商品编号
	private String storeUuid;//店铺uuid
	/**
	 * Boxed, as are score, mount and comments, so an unset value is null rather than 0, and
	 * unboxing it into a primitive throws NullPointerException.
	 */
	private Float price;//价格
	/**
	 * Paired by position with catNames: with cats "a,b" the second name in catNames belongs to
	 * category b, so a name that itself contains a comma shifts every later pair.
	 */
	private String cats;//分类uuid, 逗号分隔
	private String catNames;//分类名称, 逗号分隔
	private String desc;//搜索文本, 属性写作"属性名-属性值"
	private String props;//属性
	private String pname;//品名, 按名称精确筛选(in条件)
	private String pic;//图片
	private String clickurl;//商品链接
	private String recommend;//推荐
	private Float score;//评分
	private Integer mount;//销量
	private Integer comments;//评论数
	/**
	 * Kept as text, so sorting or comparing by it follows string order, which matches time order
	 * only when every value uses one fixed-width format.
	 */
	private String shelveTime;//上架时间

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getStoreUuid() {
		return storeUuid;
	}

	public void setStoreUuid(String storeUuid) {
		this.storeUuid = storeUuid;
	}

	public Float getPrice() {
		return price;
	}

	public void setPrice(Float price) {
		this.price = price;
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

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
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

	public String getShelveTime() {
		return shelveTime;
	}

	public void setShelveTime(String shelveTime) {
		this.shelveTime = shelveTime;
	}

	@Override
	public String toString() {
		// Lists all seventeen fields in declaration order; a null field prints as the word null,
		// and desc is printed in full.
		return "ProductModel [uuid=" + uuid + ", name=" + name + ", skuNo=" + skuNo + ", storeUuid=" + storeUuid + ", price=" + price + ", cats=" + cats + ", catNames=" + catNames + ", desc=" + desc + ", props=" + props + ", pname=" + pname + ", pic=" + pic + ", clickurl=" + clickurl + ", recommend=" + recommend + ", score=" + score + ", mount=" + mount + ", comments=" + comments + ", shelveTime=" + shelveTime + "]";
	}
}
