/*
 * Exposes CRUD web endpoints for store department privilege relations under
 * /storeback/storedeptprivilegerel, with all handling inherited from BaseController and typed to
 * the relation model and query model.
 */
package com.garrovia.b2b2c.store.storeback.web.storedeptprivilegerel;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.store.storedeptprivilegerel.service.StoreDeptPrivilegeRelService;
import com.garrovia.b2b2c.store.storedeptprivilegerel.vo.StoreDeptPrivilegeRelModel;
import com.garrovia.b2b2c.store.storedeptprivilegerel.vo.StoreDeptPrivilegeRelQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping(value="/storeback/storedeptprivilegerel")
public class StoreDeptPrivilegeRelController extends BaseController<StoreDeptPrivilegeRelModel, StoreDeptPrivilegeRelQueryModel>{
	
	private StoreDeptPrivilegeRelService myService;

	/**
	 * Keeps the injected service and also hands it to the base class through setBs, so the
	 * inherited handlers run against it.
	 */
	@Autowired
	public void setMyService(StoreDeptPrivilegeRelService bs) {
		this.myService = bs;
		super.setBs(this.myService);
	}
	
    public StoreDeptPrivilegeRelController() {
        // Passes the view path prefix, entity name and controller class on to the base
        // constructor.
        super("store/storeback/storedeptprivilegerel", "StoreDeptPrivilegeRel", StoreDeptPrivilegeRelController.class);
    }

}
