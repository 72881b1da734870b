/*
 * Synchronises products into the Elasticsearch index b2b2csearch, type products. productData takes
 * the added, updated and deleted product sets from the injected ProductInteractiveService and
 * converts the first two with transModel. It then indexes those products by uuid and deletes the
 * removed uuids by query. Every Elasticsearch call blocks on actionGet, so the phases run one
 * after another. main boots a Spring context and runs one pass.
 */
package com.garrovia.b2b2c.search.search;

import com.garrovia.b2b2c.baseframework.servicelocator.ServiceLocator;
import com.garrovia.b2b2c.baseframework.utils.JsonUtils;
import com.garrovia.b2b2c.product.interactive.product.service.ProductInteractiveService;
import com.garrovia.b2b2c.product.interactive.product.vo.ProductSearchInteractiveModel;
import com.garrovia.b2b2c.search.product.vo.ProductModel;

import java.util.ArrayList;
import java.util.List;

import org.elasticsearch.action.index.IndexResponse;
import org.elasticsearch.index.query.QueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.stereotype.Service;

@Service
public class SearchDataImpl {
	/**
	 * Injected by Spring; on an instance created outside the container it stays null and
	 * productData throws NullPointerException.
	 */
	@Autowired
	private ProductInteractiveService pis = null;

	public void keywordsHistoryData(){
		/**
		 * 准备数据  keywordsHistory
		 */
	}
	
	public void keywordcategoryhistoryData(){
		/**
		 * 准备数据  keywordcategoryhistory
		 */
	}
	
	
	public void productScoreData(){
		/**
		 * 准备数据  productSearchScore
		 */
	}
	
	
	/**
	 * Copies each interactive model into a new ProductModel field by field, keeping order and
	 * size; a null tempList makes the for loop throw NullPointerException.
	 */
	private List<ProductModel> transModel(List<ProductSearchInteractiveModel> tempList){
		List<ProductModel> retList = new ArrayList();
		for(ProductSearchInteractiveModel m:tempList){
			ProductModel pm = new ProductModel();
			pm.setCatNames(m.getCatNames());
			pm.setCats(m.getCats());
			pm.setClickurl(m.getClickurl());
			pm.setComments(m.getComments());
			pm.setDesc(m.getDesc());
			pm.setMount(m.getMount());
			pm.setName(m.getName());
			pm.setPic(m.getPic());
			pm.setPname(m.getPname());
			pm.setPrice(m.getPrice());
			pm.setProps(m.getProps());
			pm.setRecommend(m.getRecommend());
			pm.setScore(m.getScore());
			pm.setShelveTime(m.getShelveTime());
			pm.setStoreUuid(m.getStoreUuid());
			pm.setUuid(m.getUuid());
			pm.setSkuNo(m.getSkuNo());
			retList.add(pm);
		}
		return retList;
	}
	
	
	/**
	 * 将新增、更新、删除的商品同步到搜索索引
	 */
	public void productData(){
		List<ProductModel> listAdd = transModel(pis.getAddSearchProduct());
		addProduct(listAdd);
		System.out.println("listAdd==="+listAdd.size());
		
		List<ProductModel> listUpdate = transModel(pis.getUpdateSearchProduct());
		updateProduct(listUpdate);
		System.out.println("listUpdate==="+listUpdate.size());
		

		// Deletion runs last, so a uuid that is also in the add or update list ends up removed
		// from the index.
		List<String> listDeleteProductUuids = pis.getDeleteProductUuids();
		deleteProduct(listDeleteProductUuids);
		System.out.println("delete===="+listDeleteProductUuids.size());



}

private void deleteProduct(List<String> listDeleteProductUuids){
		// A bool query with one should clause matches documents whose uuid is in the list, and
		// every match is deleted.
		QueryBuilder query = QueryBuilders.boolQuery().should(QueryBuilders.inQuery("uuid", listDeleteProductUuids));
		SearchHelper.getClient().prepareDeleteByQuery("b2b2csearch").setTypes("products").setQuery(query).execute().actionGet();
	
}

private void updateProduct(List<ProductModel> listUpdate){
		for(ProductModel pm:listUpdate){
			String json = JsonUtils.toJson(pm);
			// Indexing with the uuid as document id replaces any stored document with that id, so
			// the whole source is resent.
			IndexResponse response = SearchHelper.getClient().prepareIndex("b2b2csearch", "products").setId(pm.getUuid())
			        .setSource(json).execute().actionGet();
			System.out.println("now update=========="+pm);
		}
	
}

private void addProduct(List<ProductModel> listAdd){
		for(ProductModel pm:listAdd){
			String json = JsonUtils.toJson(pm);
			// Uses the same uuid-keyed index call as updateProduct, so adding a product that is
			// already indexed overwrites it.
			IndexResponse response = SearchHelper.getClient().prepareIndex("b2b2csearch", "products").setId(pm.getUuid())
			        .setSource(json).execute().actionGet();
			System.out.println("now add json=============="+pm);
		}
		
}


	/**
	 * Loads the listed XML files from the classpath and hands the context to ServiceLocator. It
	 * then fetches this class by its default Spring bean name and runs one sync.
	 */
	public static void main(String [] args){
		ApplicationContext ctx = new ClassPathXmlApplicationContext(
				"applicationContext.xml",
				"applicationContext-memcached.xml",
				"applicationContext-mogolifs.xml", 
				"applicationContext-msg.xml",
				"applicationContext-shiro-authentication.xml",
				"applicationContext-shiro.xml",
				"applicationContext-quartz.xml",
				"applicationContext-staticize.xml",
				"applicationContext-tx.xml"
				);
		ServiceLocator.getInstance(ctx);	
		
		SearchDataImpl t = (SearchDataImpl) ctx.getBean("searchDataImpl");
		t.productData();
	}
}
