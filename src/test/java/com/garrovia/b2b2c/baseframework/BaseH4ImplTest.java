/*
 * Exercises the condition, sort, paging and count rules that ModulesH4Impl inherits, on five rows
 * sharing a nanoTime-based description. Every query starts from qm, whose EQ condition on
 * description keeps other rows out. A condition is an entry from property name to operator code in
 * the query model's map, and its value comes from that property's getter. The rows are created in
 * one TransactionTemplate call and queried in a second, so the queries run after the inserts have
 * been committed.
 */
package com.garrovia.b2b2c.baseframework;

import static org.junit.Assert.assertEquals;

import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.modulesmgr.dao.ModulesH4Impl;
import com.garrovia.b2b2c.baseframework.modulesmgr.vo.ModulesModel;
import com.garrovia.b2b2c.baseframework.modulesmgr.vo.ModulesQueryModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * The condition, sort, paging and count rules of BaseH4Impl that every DAO and query model rests on.
 */
public class BaseH4ImplTest extends WebTestBase {

	@Autowired
	private ModulesH4Impl dao;

	@Autowired
	private PlatformTransactionManager tm;

	/** a query model with the "<property>2" upper bound that LT conditions read */
	public static class PortQueryModel extends ModulesQueryModel {
		/**
		 * Read as the upper bound for deployPort when the key deployPort2 carries LT; with GE 8002
		 * and LT 8005 the result is 8002, 8003 and 8004, so 8005 is left out.
		 */
		private String deployPort2;

		public String getDeployPort2() {
			return deployPort2;
		}

		public void setDeployPort2(String deployPort2) {
			this.deployPort2 = deployPort2;
		}
	}

	private PortQueryModel qm(String group) {
		PortQueryModel qm = new PortQueryModel();
		qm.setDescription(group);
		qm.getMapCondition().put("description", ConditionOpTypeEnum.EQ.getCode());
		return qm;
	}

	/**
	 * Keeps the order the DAO returned, so the string comparisons below also check the sort.
	 */
	private List<String> ports(List<ModulesModel> list) {
		List<String> ports = new ArrayList<String>();
		for (ModulesModel m : list) {
			ports.add(m.getDeployPort());
		}
		return ports;
	}

	@Test
	public void conditionsSortPagingAndCount() {
		TransactionTemplate tx = new TransactionTemplate(tm);
		String group = "g" + System.nanoTime();
		tx.execute(s -> {
			for (int i = 1; i <= 5; i++) {
				ModulesModel m = new ModulesModel();
				m.setUuid(group + i);
				m.setDescription(group);
				// Ports are the strings 8001 to 8005; with equal lengths, text order and numeric
				// order agree.
				m.setDeployPort("800" + i);
				// Rows 2 and 4 get even plus the group, and rows 1, 3 and 5 get odd plus the
				// group.
				m.setModuleName(i % 2 == 0 ? "even" + group : "odd" + group);
				dao.create(m);
			}
			return null;
		});
		tx.execute(s -> {
			PortQueryModel all = qm(group);
			all.setSortName("deployPort");
			all.setSortType("asc");
			assertEquals(5, dao.getCount(all));
			assertEquals("[8001, 8002, 8003, 8004, 8005]", ports(dao.getByCondition(all)).toString());
			// From the ascending list 8001 to 8005, offset 2 and length 2 give the third and
			// fourth rows, 8003 and 8004, so the first number is a zero-based start.
			assertEquals("[8003, 8004]", ports(dao.getByCondition(all, 2, 2)).toString());
			all.setSortType("desc");
			// Descending order with start 0 and length 2 gives the two highest ports.
			assertEquals("[8005, 8004]", ports(dao.getByCondition(all, 0, 2)).toString());

			PortQueryModel range = qm(group);
			range.setDeployPort("8002");
			range.setDeployPort2("8005");
			range.getMapCondition().put("deployPort", ConditionOpTypeEnum.GE.getCode());
			range.getMapCondition().put("deployPort2", ConditionOpTypeEnum.LT.getCode());
			range.setSortName("deployPort");
			range.setSortType("asc");
			assertEquals("[8002, 8003, 8004]", ports(dao.getByCondition(range)).toString());
			assertEquals(3, dao.getCount(range));

			PortQueryModel like = qm(group);
			like.setModuleName("even");
			// Only the names for rows 2 and 4 begin with even, so the count is 2.
			like.getMapCondition().put("moduleName", ConditionOpTypeEnum.Like.getCode());
			assertEquals(2, dao.getCount(like));

			// a condition whose value is empty is left out
			PortQueryModel empty = qm(group);
			empty.setModuleName("");
			empty.getMapCondition().put("moduleName", ConditionOpTypeEnum.EQ.getCode());
			assertEquals(5, dao.getCount(empty));
			// The uuid query drops the empty condition in the same way and returns all five rows.
			assertEquals(5, dao.getUuidsByCondition(empty, 0, 10).size());
			return null;
		});
	}
}
