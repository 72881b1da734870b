/*
 * Drives the gift-card back-office controllers through MockMvc and checks their views, request
 * attributes and JSON lists, along with the stored rows read back through the services. Helpers
 * from GiftCardTestBase (type, card, unique, typeService, cardService) set up and read the data,
 * and this class overrides signedIn with a platform-manager session. List endpoints take the
 * searchParam JSON. Add pages answer with a success view, or return to the add view with a
 * ShowMsgs map keyed by the refused field.
 */
package com.garrovia.b2b2c.giftcard;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasKey;
import static org.hamcrest.Matchers.hasProperty;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.request;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.vo.SysManagerModel;
import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.giftcard.giftcardcustomerbind.service.GiftCardCustomerBindService;
import com.garrovia.b2b2c.giftcard.giftcardcustomerbind.vo.GiftCardCustomerBindModel;
import com.garrovia.b2b2c.giftcard.giftcardlog.service.GiftCardLogService;
import com.garrovia.b2b2c.giftcard.giftcardlog.vo.GiftCardLogModel;
import com.garrovia.b2b2c.giftcard.giftcards.vo.GiftCardsModel;
import com.garrovia.b2b2c.giftcard.giftcards.vo.GiftCardsQueryModel;
import com.garrovia.b2b2c.giftcard.giftcardtype.vo.GiftCardTypeModel;
import com.garrovia.b2b2c.giftcard.giftcardtype.vo.GiftCardTypeQueryModel;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;

/**
 * The back office of gift cards: card types (/giftcardtype), batches that generate their cards (/giftcardsbatch),
 * cards (/giftcards), their logs (/giftcardlog) and bindings (/giftcardcustomerbind).
 */
public class GiftCardBackOfficeTest extends GiftCardTestBase {

	/**
	 * Prefix of every view name these controllers return.
	 */
	private static final String VIEWS = "giftcard/sysback/";

	@Autowired
	private GiftCardLogService logService;

	@Autowired
	private GiftCardCustomerBindService bindService;

	/** signed in to the platform back office */
	@Override
	protected MockHttpSession signedIn() {
		SysManagerModel admin = new SysManagerModel();
		admin.setUuid("sysmanager01");
		MockHttpSession session = new MockHttpSession();
		session.setAttribute(LoginUserHelper.LOGIN_USER, admin);
		return session;
	}

	/**
	 * Builds the JSON the list endpoints search by: a value pair plus a matching name_q pair set
	 * to EQ. For batch and B1 it gives
	 * [{"name":"batch","value":"B1"},{"name":"batch_q","value":"EQ"}]. Values go in as they are,
	 * so they must contain no quote or backslash.
	 */
	private static String searchParam(String name, String value) {
		return "[{\"name\":\"" + name + "\",\"value\":\"" + value + "\"},{\"name\":\"" + name + "_q\",\"value\":\"EQ\"}]";
	}

	/**
	 * Posts a type with two images under the same part name, myfiles, front first; the image name
	 * checks show the first part becomes image1 and the second image2.
	 */
	private ResultActions addType(String name) throws Exception {
		return mvc.perform(multipart("/giftcardtype/addGiftcard").file(new MockMultipartFile("myfiles", "front.png", "image/png", new byte[] { 1, 2 }))
				.file(new MockMultipartFile("myfiles", "back.png", "image/png", new byte[] { 3 })).param("giftCardName", name)
				.param("giftCardType", "1").param("amount", "100").param("state", "1"));
	}

	@Test
	public void typeAddWithTwoImagesRefusesAUsedNameAndIsListedUpdatedAndShown() throws Exception {
		String name = unique("Spring");
		addType(name).andExpect(view().name(VIEWS + "giftcardtype/GiftCardTypeSuccess"));
		GiftCardTypeQueryModel qm = new GiftCardTypeQueryModel();
		qm.setGiftCardName(name);
		qm.getMapCondition().put("giftCardName", ConditionOpTypeEnum.EQ.getCode());
		// The EQ condition on the name finds only this type, as the count of 1 below also checks.
		GiftCardTypeModel t = typeService.getByCondition(qm).get(0);
		// the images are stored under names of their own type, so another type's images can't replace them
		assertTrue(t.getImage1().matches(t.getUuid() + "0[0-9a-f]{32}\\.png"));
		assertTrue(t.getImage2().matches(t.getUuid() + "1[0-9a-f]{32}\\.png"));
		assertTrue(t.getImage2Path().endsWith("/upload/" + t.getImage2()));
		// The second part's bytes are written under the upload.dir system property, using the
		// stored image name.
		assertArrayEquals(new byte[] { 3 }, Files.readAllBytes(Paths.get(System.getProperty("upload.dir"), t.getImage2())));

		// The same name again is refused: the add view comes back with a giftCardName message and
		// no second type is stored.
		addType(name).andExpect(view().name(VIEWS + "giftcardtype/GiftCardTypeAdd")).andExpect(request().attribute("ShowMsgs", hasKey("giftCardName")));
		assertEquals(1, typeService.getCount(qm));
		// The name check answers no for a used name and yes for a free one.
		mvc.perform(get("/giftcardtype/checkGiftCardTypeNo").param("giftCardName", name)).andExpect(content().string("no"));
		mvc.perform(get("/giftcardtype/checkGiftCardTypeNo").param("giftCardName", unique("free"))).andExpect(content().string("yes"));

		mvc.perform(get("/giftcardtype/queryList").param("searchParam", searchParam("giftCardName", name)))
				.andExpect(content().string(containsString("\"iTotalRecords\":1"))).andExpect(content().string(containsString(t.getImage1())));
		// Update passes back the stored image names with a new salePrice of 88, which the info
		// page shows as 88.0.
		mvc.perform(post("/giftcardtype/update").param("uuid", t.getUuid()).param("giftCardName", name).param("amount", "100").param("salePrice", "88")
				.param("image1", t.getImage1()).param("image2", t.getImage2())).andExpect(view().name(VIEWS + "giftcardtype/GiftCardTypeSuccess"));
		mvc.perform(get("/giftcardtype/toInfo/" + t.getUuid())).andExpect(model().attribute("m", hasProperty("salePrice", equalTo(88.0))));
	}

	/**
	 * Each batch asks for three cards; dates are yyyy-MM-dd strings.
	 */
	private ResultActions addBatch(GiftCardTypeModel t, String batch, String start, String end) throws Exception {
		return mvc.perform(post("/giftcardsbatch/add").param("cardTypeUuid", t.getUuid()).param("batch", batch).param("startTime", start)
				.param("endTime", end).param("genCount", "3").param("state", "1"));
	}

	/**
	 * Reads the stored cards of one batch number by exact match.
	 */
	private List<GiftCardsModel> cardsOf(String batch) {
		GiftCardsQueryModel qm = new GiftCardsQueryModel();
		qm.setBatch(batch);
		qm.getMapCondition().put("batch", ConditionOpTypeEnum.EQ.getCode());
		return cardService.getByCondition(qm);
	}

	@Test
	public void batchAddGeneratesItsCardsAndRefusesAStartAfterTheEndOrAUsedNumber() throws Exception {
		// The value given to type, 50, is the balance each generated card is checked for.
		GiftCardTypeModel t = type(50);
		String batch = unique("B");
		mvc.perform(get("/giftcardsbatch/toAdd/" + t.getUuid())).andExpect(model().attribute("giftCardtype", hasProperty("uuid", equalTo(t.getUuid()))));

		// A start after the end returns to the add view with an endTime message and generates no
		// cards.
		addBatch(t, batch, "2030-01-02", "2030-01-01").andExpect(view().name(VIEWS + "giftcardsbatch/GiftCardsBatchAdd"))
				.andExpect(request().attribute("ShowMsgs", hasKey("endTime")));
		assertEquals(0, cardsOf(batch).size());

		// the refusal before must not hold back the cards of this one
		addBatch(t, batch, "2030-01-01", "2031-01-01").andExpect(view().name(VIEWS + "giftcardsbatch/GiftCardsBatchSuccess"));
		List<GiftCardsModel> cards = cardsOf(batch);
		// A genCount of 3 gives three cards, each with a 16-digit number, a 16-character
		// upper-case hex password, both states 0, the type's balance and the batch end date.
		assertEquals(3, cards.size());
		for (GiftCardsModel c : cards) {
			assertTrue(c.getCardNo(), c.getCardNo().matches("\\d{16}"));
			assertTrue(c.getCardPassword(), c.getCardPassword().matches("[0-9A-F]{16}"));
			assertEquals("0", c.getState());
			assertEquals("0", c.getActiveState());
			assertEquals(50, c.getBalance(), 0.001);
			assertEquals("2031-01-01", c.getEndTime());
		}

		// Reusing the batch number is refused with a batch message and adds no cards.
		addBatch(t, batch, "2030-01-01", "2031-01-01").andExpect(view().name(VIEWS + "giftcardsbatch/GiftCardsBatchAdd"))
				.andExpect(request().attribute("ShowMsgs", hasKey("batch")));
		assertEquals(3, cardsOf(batch).size());

		String list = mvc.perform(get("/giftcardsbatch/queryList").param("searchParam", searchParam("batch", batch)))
				.andExpect(content().string(containsString("\"iTotalRecords\":1"))).andExpect(content().string(containsString(t.getGiftCardName())))
				.andReturn().getResponse().getContentAsString();
		// The batch uuid is read from the first aaData row of the list JSON to open its info page.
		String uuid = com.alibaba.fastjson.JSON.parseObject(list).getJSONArray("aaData").getJSONObject(0).getString("uuid");
		mvc.perform(get("/giftcardsbatch/toInfo/" + uuid)).andExpect(model().attribute("m", hasProperty("batch", equalTo(batch))));
	}

	@Test
	public void cardListHasTheStateListsUpdateStateSetsManyCardsAndInfoLogsAndBindingsAreShown() throws Exception {
		GiftCardTypeModel t = type(30);
		GiftCardsModel a = card(t, "0", 30);
		GiftCardsModel b = card(t, "0", 30);
		// The list page model offers three card states and two activation states.
		mvc.perform(get("/giftcards/toList")).andExpect(model().attribute("giftCardsWebModel", hasProperty("stateList", hasSize(3))))
				.andExpect(model().attribute("giftCardsWebModel", hasProperty("activeStateList", hasSize(2))));

		// selectOne is repeated for the two uuids, and both cards take state 2.
		mvc.perform(post("/giftcards/updateState").param("selectOne", a.getUuid(), b.getUuid()).param("state", "2")).andExpect(content().string("success"));
		assertEquals("2", cardService.getByUuid(a.getUuid()).getState());
		assertEquals("2", cardService.getByUuid(b.getUuid()).getState());
		// The list row carries the name of the card's type.
		mvc.perform(get("/giftcards/queryList").param("searchParam", searchParam("cardNo", a.getCardNo())))
				.andExpect(content().string(containsString("\"iTotalRecords\":1"))).andExpect(content().string(containsString("\"giftCardTypeName\":\"" + t.getGiftCardName())));
		// signed out, the cards and their passwords stay behind the platform sign-in
		mvc.perform(get("/giftcards/queryList").session(new MockHttpSession())).andExpect(redirectedUrl("/sysback/toLogin"));

		// One freeze log and one binding are created for card a; the info page, the log list and
		// the binding list each show them.
		GiftCardLogModel log = new GiftCardLogModel();
		log.setGiftCardNo(a.getCardNo());
		log.setOperType(GiftCardLogModel.GIFTCARDLOG_OPERTYPE_FROST);
		logService.create(log);
		GiftCardCustomerBindModel bind = new GiftCardCustomerBindModel();
		bind.setGiftCardNo(a.getCardNo());
		bind.setCustomerUuid(unique("C"));
		bindService.create(bind);
		mvc.perform(get("/giftcards/toInfo/" + a.getUuid())).andExpect(model().attribute("giftCardLogs", hasSize(1)));
		mvc.perform(get("/giftcardlog/queryList").param("searchParam", searchParam("giftCardNo", a.getCardNo())))
				.andExpect(content().string(containsString("\"iTotalRecords\":1")));
		mvc.perform(get("/giftcardcustomerbind/queryList").param("searchParam", searchParam("giftCardNo", a.getCardNo())))
				.andExpect(content().string(containsString(bind.getCustomerUuid())));
	}
}
