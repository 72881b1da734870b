package com.garrovia.b2b2c.vipclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.exception.AppException;
import com.garrovia.b2b2c.vipclub.vipclubintegrallog.dao.VipclubIntegralLogDAO;
import com.garrovia.b2b2c.vipclub.vipclubintegrallog.service.VipclubIntegralLogInteractive;
import com.garrovia.b2b2c.vipclub.vipclubintegrallog.vo.IntegralType;
import com.garrovia.b2b2c.vipclub.vipclubintegrallog.vo.VipclubIntegralLogModel;
import com.garrovia.b2b2c.vipclub.vipclubintegralstat.dao.VipclubIntegralStatDAO;
import com.garrovia.b2b2c.vipclub.vipclubintegralstat.service.VipclubIntegralStatInteractive;
import com.garrovia.b2b2c.vipclub.vipclubintegralstat.vo.VipclubIntegralStatModel;

import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * The points a coupon claim costs: the usable balance it checks, and the deduction with its log row.
 */
public class VipclubIntegralTest extends WebTestBase {

	@Autowired
	private VipclubIntegralStatInteractive stat;
	@Autowired
	private VipclubIntegralLogInteractive log;
	@Autowired
	private VipclubIntegralStatDAO statDao;
	@Autowired
	private VipclubIntegralLogDAO logDao;
	@Autowired
	private PlatformTransactionManager tm;

	@Test
	public void deductionTakesPointsLogsItAndNeverOverdraws() {
		String customer = "V" + System.nanoTime();
		assertEquals(0, stat.getUsableIntegralBycustomerUuid(customer));
		new TransactionTemplate(tm).execute(s -> {
			VipclubIntegralStatModel m = new VipclubIntegralStatModel();
			m.setUuid(customer);
			m.setDelFlag("1");
			m.setCustomerUuid(customer);
			m.setUsableIntegral(100);
			return statDao.create(m);
		});

		log.reduceIntegralByOrder(customer, IntegralType.REDUCE_BY_PAY.getValue(), 30, "", "", "coupon");
		assertEquals(70, stat.getUsableIntegralBycustomerUuid(customer));
		try {
			log.reduceIntegralByOrder(customer, IntegralType.REDUCE_BY_PAY.getValue(), 71, "", "", "coupon");
			fail("more points than usable must not be taken");
		} catch (AppException e) {
			assertEquals("vipclub.integral.notEnough", e.getMessage());
		}
		assertEquals(70, stat.getUsableIntegralBycustomerUuid(customer));

		List<VipclubIntegralLogModel> logs = new TransactionTemplate(tm).execute(s -> {
			VipclubIntegralLogModel qm = new VipclubIntegralLogModel();
			qm.setCustomerUuid(customer);
			qm.getMapCondition().put("customerUuid", ConditionOpTypeEnum.EQ.getCode());
			return logDao.getByCondition(qm);
		});
		assertEquals(1, logs.size());
		assertEquals(30, logs.get(0).getIntegral());
		assertEquals(IntegralType.REDUCE_BY_PAY.getValue(), logs.get(0).getIntegralType());
	}
}
