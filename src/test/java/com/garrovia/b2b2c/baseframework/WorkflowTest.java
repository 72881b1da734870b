/*
 * Runs the workflow engine end to end on a small process graph that defineOrder1 rebuilds before
 * every test: it retires earlier Order1 definitions, creates a running version 1, then adds
 * activities and transfers through activity() and transfer(), which both depend on the pd field.
 * Each test starts an instance through startOrder, whose data map supplies the orderUuid, userUuid
 * and userType names that the activity scripts read. The tests then drive the work list through
 * swf and check statuses, history and transfers. ids() turns the returned definitions into a
 * sorted id list so transfer sets can be compared as strings.
 */
package com.garrovia.b2b2c.baseframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.exception.AppException;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.activitydefine.service.ActivityDefineService;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.activitydefine.vo.ActivityDefineModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.activityinstance.vo.ActivityInstanceModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.engine.SwfDefineService;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.engine.SwfInstanceService;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.processdefine.service.ProcessDefineService;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.processdefine.vo.ProcessDefineModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.processdefine.vo.ProcessDefineQueryModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.processinstance.vo.ProcessInstanceModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.transferdefine.service.TransferDefineService;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.transferdefine.vo.TransferDefineModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.worklist.vo.WorkListModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The simplified workflow engine on process "Order1" version 1, whose scripts Order1_1EPHServiceImpl runs:
 * start -> audit (work of the user in the data; it goes on once the data say approved=yes) -> end, and from
 * start two more transfers whose scripts answer false or fail.
 */
public class WorkflowTest extends WebTestBase {

	@Autowired
	private SwfInstanceService swf;

	@Autowired
	private SwfDefineService sds;

	@Autowired
	private ProcessDefineService pds;

	@Autowired
	private ActivityDefineService ads;

	@Autowired
	private TransferDefineService tds;

	/**
	 * Set by defineOrder1; activity() reads its uuid, so the process must be created before any
	 * activity.
	 */
	private ProcessDefineModel pd;

	/**
	 * One user per test instance, taken from the nanosecond clock, so work left by earlier runs
	 * stays out of the getWorkList counts below.
	 */
	private final String user = "u" + System.nanoTime();

	/**
	 * Creates one activity of the current process. Manual activities also get a script answering
	 * the start data's orderUuid, a performer string of userType and userUuid joined by a comma,
	 * and a URL template; for id audit and orderUuid o1 the work later shows
	 * /order/audit?orderUuid=o1.
	 */
	private ActivityDefineModel activity(String id, String type, String after) {
		ActivityDefineModel adm = new ActivityDefineModel();
		adm.setProcessDefineUuid(pd.getUuid());
		adm.setId(id);
		adm.setName(id);
		adm.setActivityType(type);
		adm.setAfterImplStr(after);
		if (ActivityDefineModel.ACTIVITY_TYPE_MANUAL.equals(type)) {
			adm.setImplementationStr("return orderUuid;");
			adm.setPerfomerStr("return userType + \",\" + userUuid;");
			adm.setOpeUrl("/order/" + id + "?orderUuid=${orderUuid}");
		}
		// Created before returning so the model carries the uuid that transfer() reads.
		ads.create(adm);
		return adm;
	}

	private void transfer(ActivityDefineModel from, ActivityDefineModel to, String condition) {
		TransferDefineModel tdm = new TransferDefineModel();
		// Ids take the form from-to, such as start-audit, which is what ids() sorts and the
		// transition checks compare.
		tdm.setId(from.getId() + "-" + to.getId());
		tdm.setFromActivityUuid(from.getUuid());
		tdm.setToActivityUuid(to.getUuid());
		tdm.setConditionExpression(condition);
		tds.create(tdm);
	}

	/** a new running Order1 version 1; earlier ones of other runs are retired */
	@Before
	public void defineOrder1() {
		ProcessDefineQueryModel qm = new ProcessDefineQueryModel();
		qm.setId("Order1");
		// Exact id match through the EQ condition, so only Order1 rows are retired; this run's
		// definition is then the one getProcessDef returns, as the first test checks.
		qm.getMapCondition().put("id", ConditionOpTypeEnum.EQ.getCode());
		for (ProcessDefineModel old : pds.getByCondition(qm)) {
			old.setStatus(ProcessDefineModel.STATUS_NOTUSED);
			pds.update(old);
		}
		pd = new ProcessDefineModel();
		pd.setId("Order1");
		pd.setPdversion(1);
		pd.setStatus(ProcessDefineModel.STATUS_RUNNING);
		pds.create(pd);
		ActivityDefineModel start = activity("start", ActivityDefineModel.ACTIVITY_TYPE_START, "return true;");
		ActivityDefineModel audit = activity("audit", ActivityDefineModel.ACTIVITY_TYPE_MANUAL,
				"return \"yes\".equals(swfInstance.getStartDataFieldMap(piUuid, \"approved\"));");
		transfer(start, audit, "return true;");
		// The cancel transfer's script answers false and the broken transfer's script fails when
		// run; the tests expect neither target to be reached and the start to go through.
		transfer(start, activity("cancel", ActivityDefineModel.ACTIVITY_TYPE_MANUAL, "return true;"), "return 1 > 2;");
		transfer(start, activity("broken", ActivityDefineModel.ACTIVITY_TYPE_MANUAL, "return true;"), "return undefined.call();");
		// End gets no after script, so null is passed.
		transfer(audit, activity("end", ActivityDefineModel.ACTIVITY_TYPE_END, null), "return true;");
	}

	/**
	 * Starts an instance by process id and returns its uuid; the three data keys are the names the
	 * activity scripts read.
	 */
	private String startOrder(String order) {
		ProcessInstanceModel pim = new ProcessInstanceModel();
		pim.setProcessDefineId("Order1");
		pim.setWorkTopic("order " + order);
		Map<String, String> data = new HashMap<String, String>();
		data.put("orderUuid", order);
		data.put("userUuid", user);
		data.put("userType", WorkListModel.USERTYPE_SYS_MANAGER);
		return swf.startProcessInstance(pim, data).getUuid();
	}

	/**
	 * Collects the ids of transfer or activity definitions and sorts them, so comparisons don't
	 * depend on the engine's order; any element that is not a TransferDefineModel is cast to
	 * ActivityDefineModel and throws ClassCastException if it is neither.
	 */
	private static List<String> ids(List<?> defines) {
		List<String> ids = new ArrayList<String>();
		for (Object o : defines) {
			ids.add(o instanceof TransferDefineModel ? ((TransferDefineModel) o).getId() : ((ActivityDefineModel) o).getId());
		}
		Collections.sort(ids);
		return ids;
	}

	@Test
	public void anOrderRunsFromStartThroughItsWorkToTheEnd() {
		assertEquals(pd.getUuid(), sds.getProcessDef("Order1").getUuid());
		String pi = startOrder("o1");
		// The audit work is found under STATUS_INIT, yet the same work read by uuid is expected to
		// report STATUS_DOING.
		List<WorkListModel> works = swf.getWorkList(user, WorkListModel.USERTYPE_SYS_MANAGER, WorkListModel.STATUS_INIT);
		assertEquals(1, works.size());
		WorkListModel work = swf.getWorkListByUuid(works.get(0).getUuid());
		assertEquals(WorkListModel.STATUS_DOING, work.getStatus());
		assertEquals("/order/audit?orderUuid=o1", work.getOpeUrl());
		// The engine's link for a manual work is expected to equal its already filled-in URL.
		assertEquals(work.getOpeUrl(), swf.getManualJspLinkStr(work));

		// Approval satisfies audit's after script, so the process runs to its end and the work is
		// closed.
		swf.executeWork(work.getUuid(), Collections.singletonMap("approved", "yes"));
		assertEquals(ProcessInstanceModel.STATUS_RUNOVER, swf.getProcessInstanceModel(pi).getStatus());
		assertEquals(WorkListModel.STATUS_OVER, swf.getWorkListByUuid(work.getUuid()).getStatus());
		// the history leaves out start and end
		List<ActivityInstanceModel> history = swf.getAiByPiUuid(pi);
		assertEquals(1, history.size());
		assertEquals("audit", swf.getActivityByAiUuid(history.get(0).getUuid()).getId());
		assertEquals(Collections.singletonList(user), swf.getAllWorkUserByPiUuid(pi));
		// With 1 the engine is expected to give the two transfers on the path just run, sorted by
		// ids().
		assertEquals("[audit-end, start-audit]", ids(swf.getTransitions(pi, 1)).toString());
	}

	@Test
	public void onlyTransfersWhoseScriptAnswersTrueAreTakenAndTheAfterScriptHoldsTheWork() {
		String pi = startOrder("o2");
		// Of the three transfers leaving start, only start-audit was taken, so there is a single
		// activity instance, audit.
		assertEquals(1, swf.getAiByPiUuid(pi).size());
		assertEquals("audit", swf.getActivityByAiUuid(swf.getAiByPiUuid(pi).get(0).getUuid()).getId());
		assertEquals("[start-audit]", ids(swf.getTransitions(pi, 1)).toString());
		// With 2 the expected list holds every transfer not taken: the two refused ones and
		// audit-end, which still waits on the approval.
		assertEquals("[audit-end, start-broken, start-cancel]", ids(swf.getTransitions(pi, 2)).toString());

		WorkListModel work = swf.getWorkListByUuid(swf.getWorkList(user, WorkListModel.USERTYPE_SYS_MANAGER, WorkListModel.STATUS_INIT).get(0).getUuid());
		// not approved: the work stays open and the process at the audit
		swf.executeWork(work.getUuid(), Collections.singletonMap("approved", "no"));
		assertEquals(WorkListModel.STATUS_DOING, swf.getWorkListByUuid(work.getUuid()).getStatus());
		assertEquals(ProcessInstanceModel.STATUS_RUNNING, swf.getProcessInstanceModel(pi).getStatus());
		swf.executeWork(work.getUuid(), Collections.singletonMap("approved", "yes"));
		assertEquals(ProcessInstanceModel.STATUS_RUNOVER, swf.getProcessInstanceModel(pi).getStatus());
		// Finished work can't be executed again, even with null data; the assertTrue is reached
		// only if nothing is thrown.
		try {
			swf.executeWork(work.getUuid(), null);
			assertTrue("work done twice", false);
		} catch (AppException e) {
			assertEquals("swf.worklist.invalid", e.getMessage());
		}
	}

	@Test
	public void anAcceptedWorkIsTakenFromTheOtherUsersAndAReturnedOneLeavesTheList() {
		String pi = startOrder("o3");
		String ai = swf.getAiByPiUuid(pi).get(0).getUuid();
		// Adds a second work on the same activity instance for another user; its URL is filled in
		// from the same order data.
		WorkListModel other = swf.addPrincipalDoWork("x" + user, ai, "audit", "", WorkListModel.USERTYPE_SYS_MANAGER);
		assertEquals("/order/audit?orderUuid=o3", other.getOpeUrl());
		WorkListModel mine = swf.getWorkList(user, WorkListModel.USERTYPE_SYS_MANAGER, WorkListModel.STATUS_INIT).get(0);

		swf.acceptWork(mine.getUuid());
		// Passing 999 returns both works, 0 only the accepted one and 1 only the other, as the
		// next checks show.
		assertEquals(2, swf.getWorkListByAiUuid(ai, 999).size());
		assertEquals(mine.getUuid(), swf.getWorkListByAiUuid(ai, 0).get(0).getUuid());
		assertEquals(other.getUuid(), swf.getWorkListByAiUuid(ai, 1).get(0).getUuid());
		try {
			// Once one work of the activity instance is accepted, the other can no longer be
			// accepted.
			swf.acceptWork(other.getUuid());
			assertTrue("accepted twice", false);
		} catch (AppException e) {
			assertEquals("swf.worklist.invalid", e.getMessage());
		}

		// Returning the accepted work takes it off the accepted list and off the user's
		// STATUS_DOING list.
		swf.returnWork(mine.getUuid(), "not mine");
		assertEquals(0, swf.getWorkListByAiUuid(ai, 0).size());
		assertEquals(0, swf.getWorkList(user, WorkListModel.USERTYPE_SYS_MANAGER, WorkListModel.STATUS_DOING).size());

		// Expected to succeed on the running instance and set it to terminated; a later call with
		// 3 and a null reason is expected to answer false.
		assertTrue(swf.modifyProcessInstanceStatus(pi, 2, "stopped"));
		assertEquals("terminated", swf.getProcessInstanceModel(pi).getStatus());
		assertEquals(false, swf.modifyProcessInstanceStatus(pi, 3, null));
	}
}
