/*
 * Transactional Spring service for gift card types. It stamps delFlag, the operator and the time
 * on each write, and delete is a soft delete: it sets delFlag to "2" and then updates. upLoadImage
 * may assign the uuid, which create then keeps. Image files are named after that uuid and stored
 * on the model.
 */
package com.garrovia.b2b2c.giftcard.giftcardtype.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.filemgr.helper.FileUploadHelper;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.giftcard.giftcardtype.dao.GiftCardTypeDAO;
import com.garrovia.b2b2c.giftcard.giftcardtype.service.GiftCardTypeService;
import com.garrovia.b2b2c.giftcard.giftcardtype.vo.GiftCardTypeModel;
import com.garrovia.b2b2c.giftcard.giftcardtype.vo.GiftCardTypeQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

@Service@Transactional
public class GiftCardTypeServiceImpl extends BaseServiceImpl<GiftCardTypeModel, GiftCardTypeQueryModel>
		implements GiftCardTypeService {
	/**
	 * Typed as GiftCardTypeDAO for the extra lookups; the setter also passes it to the base class
	 * so inherited CRUD uses the same DAO.
	 */
	private GiftCardTypeDAO myDao = null;

	@Autowired
	public void setMyDao(GiftCardTypeDAO dao) {
		this.myDao = dao;
		super.setDao(myDao);
	}

	@Autowired
	private FileUploadHelper fileUpload = null;
	
	@Autowired
	private UuidService us;

	@Override
	public String create(GiftCardTypeModel m) {
		// The uuid is assigned here before saving, unless upLoadImage already gave one for the image names.
		if (StringUtil.isEmpty(m.getUuid())) {
			m.setUuid(us.getNextUuid());
		}
		
			// "1" marks a live record; delete writes "2".
			m.setDelFlag("1");
			m.setOper(LoginUserHelper.getLoginUserUuid());
			m.setOpeTime(DateFormatHelper.getNowTimeStr());
		
		String ret = super.create(m);
		return ret;
	}

	@Override
	public void update(GiftCardTypeModel m) {
		
			// Resetting delFlag to "1" on every update means updating a soft-deleted record makes
			// it live again.
			m.setDelFlag("1");
			m.setOper(LoginUserHelper.getLoginUserUuid());
			m.setOpeTime(DateFormatHelper.getNowTimeStr());
		
		super.update(m);
	}

	@Override
	public void delete(GiftCardTypeModel m) {
		
			// No row is removed; the record stays, flagged "2", through super.update.
			m.setDelFlag("2");
			m.setOper(LoginUserHelper.getLoginUserUuid());
			m.setOpeTime(DateFormatHelper.getNowTimeStr());
			super.update(m);
		
	}

	@Override
	public boolean isGiftCardTypeExit(String giftCardTypeName) {
		// Example: if no row is named "Spring", the DAO returns null and this returns true.
		GiftCardTypeModel model = myDao.getGiftCardTypeModel(giftCardTypeName);
		if (null == model) {
			return true;
		}
		return false;
	}

	@Override
	public void upLoadImage(GiftCardTypeModel model, MultipartFile[] files) {
		// Index i of names pairs with files[i]; an entry stays null when that file is missing or
		// empty.
		String[] names = new String[2];
		// A new type gets its uuid here, so the image names start with it.
		if (StringUtil.isEmpty(model.getUuid())) {
			model.setUuid(us.getNextUuid());
		}
		// Only files[0] and files[1] are read. An exception here, such as from an array shorter
		// than two, is printed, and the upload still runs with whatever names were filled.
		try {
			// Example: uuid "abc", index 0, and "x.png" from fileUpload.getFileName give
			// "abc0x.png", which goes into image1 and names[0].
			String fileName = getNewName(files, names, model.getUuid(), 0);
			// An empty result leaves the existing image field as it was.
			if (!StringUtil.isEmpty(fileName)) {
				model.setImage1(fileName);
			}
			fileName = getNewName(files, names, model.getUuid(), 1);
			if (!StringUtil.isEmpty(fileName)) {
				model.setImage2(fileName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Receives both arrays whole, with names aligned to files by index.
		fileUpload.uploadFiles(files, names);
	}

	/**
	 * Returns "" for a null or empty file, or when building the name fails, so the caller skips
	 * setting the image.
	 */
	private String getNewName(MultipartFile[] files, String[] names, String uuid, int i) {
		MultipartFile file = files[i];
		if (null != file && !file.isEmpty()) {
			try {
				// The index is placed between the uuid and the file name, so the two images of one
				// type get different names.
				String fileName = uuid + i + fileUpload.getFileName(file);
				names[i] = fileName;
				return fileName;
			} catch (Exception e) {
				e.printStackTrace();
				return "";
			}
		}
		return "";
	}

	@Override
	public String geGiftCardTypeName(String uuid) {
		// Delegates to the DAO.
		return myDao.getGiftCardTypeName(uuid);
	}

	@Override
	public String getGiftCardType(String uuid) {
		return myDao.getGiftCardType(uuid);
	}
}
