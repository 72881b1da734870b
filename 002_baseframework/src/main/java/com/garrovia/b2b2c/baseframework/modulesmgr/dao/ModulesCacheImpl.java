package com.garrovia.b2b2c.baseframework.modulesmgr.dao;

import com.garrovia.b2b2c.baseframework.cache.BaseMemcachedCache;
import com.garrovia.b2b2c.baseframework.modulesmgr.vo.ModulesModel;
import com.garrovia.b2b2c.baseframework.modulesmgr.vo.ModulesQueryModel;
import com.garrovia.b2b2c.baseframework.modulesmgr.util.ModulesCacheConstant;
import com.danga.MemCached.MemCachedClient;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Repository;

/** 
 * The cache implementation.
 *
 */
@Primary
@Repository
public class ModulesCacheImpl extends BaseMemcachedCache<ModulesModel, ModulesQueryModel> implements ModulesDAO {
    /** 
	 * Note the cached client.
	 * <p>
	 */
    @Resource(name="memCachedClient")
    private MemCachedClient mcc;

	/** 
	 * Note that the database access objects and access memory objects.
	 * <p>
	 */
	@Autowired
    private ModulesDAO dao;

	/** 
	 * Initialization.
	 * <p>
	 */
	@PostConstruct
	public void init() {
        // The injected fields are passed to the base class only after injection, which is why this
        // is in @PostConstruct and not in the constructor.
        setMcc(mcc);
        setDao(dao);
    }
	
	/** 
	 * Constructor.
	 * <p>
	 */
    public ModulesCacheImpl() {
        // The string "modules" is given to the base memcached cache; its use is decided in
        // BaseMemcachedCache.
        super("modules");
    }

	/** 
	 * By the ID value of the reading data.
	 * <p>
	 *
	 * @param   moduleId	Id value.
	 * @return			The data model instance object.
	 */
    @Override
    public ModulesModel getModelById(String moduleId) {
    	// Cached under "modules"+moduleId; create and update below drop that entry.
    	ModulesModel mm=(ModulesModel)mcc.get(ModulesCacheConstant.MODULES_SYS_NAME+moduleId);
    	if(mm!=null) return mm;
    	mm=dao.getModelById(moduleId);
		// A missing row is cached as an empty model, so later calls never return null and don't
		// query the database again for that id until a module with it is created.
		if(mm==null)mm=new ModulesModel();
		mcc.set(ModulesCacheConstant.MODULES_SYS_NAME+moduleId, mm);
    	return mm;
    }

    /**
     * A module registered after a lookup of its id must no longer be seen as missing.
     */
    @Override
    public String create(ModulesModel mm) {
        String uuid = super.create(mm);
        mcc.delete(ModulesCacheConstant.MODULES_SYS_NAME + mm.getModuleId());
        return uuid;
    }

    /**
     * Calls after an update go to the module's new address.
     */
    @Override
    public void update(ModulesModel mm) {
        super.update(mm);
        mcc.delete(ModulesCacheConstant.MODULES_SYS_NAME + mm.getModuleId());
    }

}
