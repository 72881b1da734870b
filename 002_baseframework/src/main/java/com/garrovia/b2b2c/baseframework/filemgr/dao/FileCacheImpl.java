/*
 * Read-through Memcached cache in front of a file DAO. A lookup by file name checks the cache
 * first and falls back to a condition query. Updates and deletes go through the parent cache class
 * and then refresh or evict the entry. Every key is the fixed prefix plus the file name, so all
 * three paths must build it the same way.
 */
package com.garrovia.b2b2c.baseframework.filemgr.dao;

import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.cache.BaseMemcachedCache;
import com.garrovia.b2b2c.baseframework.filemgr.helper.FileCacheConstant;
import com.garrovia.b2b2c.baseframework.filemgr.vo.FileModel;
import com.garrovia.b2b2c.baseframework.filemgr.vo.FileQueryModel;
import com.danga.MemCached.MemCachedClient;

import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Repository;

/**
 *	注意，Cache实现必须在配置文件中设置为默认实现
 */
@Primary
@Repository
public class FileCacheImpl extends BaseMemcachedCache<FileModel,FileQueryModel> implements FileDAO{
    @Resource(name=FileCacheConstant.FILE_MEM_CLIENT_NAME)
	private MemCachedClient mcc;

	@Autowired
	private FileDAO dao;
	
	/**
	 * 将注入的mcc和dao设置到父类缓存中
	 */
	@PostConstruct
	public void init(){
		setMcc(mcc);
		setDao(dao);
	}
	
	/**
	 * Passes the key prefix to the parent cache as its name; mcc and dao stay unset in the parent
	 * until init runs.
	 */
	public FileCacheImpl(){
		//缓存名称
		super(FileCacheConstant.FILE_SYS_NAME);
	}
	
	@Override
	public FileModel getFileModelByFileName(String fileName) {
		// 先从cache里拿
		FileModel fm = (FileModel) mcc.get(FileCacheConstant.FILE_SYS_NAME + fileName);
		if (null != fm) {
			return fm;
		} else {
			// On a miss, queries by exact match on fileName; e.g. "abc" is first tried under key
			// "fileuploadabc".
			FileQueryModel qm = new FileQueryModel();
			qm.setFileName(fileName);
			qm.getMapCondition().put("fileName", ConditionOpTypeEnum.EQ.getCode());
			List<FileModel> list = dao.getByCondition(qm);
			// Only the first match is cached and returned. With no match nothing is cached and
			// null is returned, so the next call queries again.
			if (null != list && list.size() > 0) {
				fm = list.get(0);
				// 再放到cache里面还要用这个key
				mcc.set(FileCacheConstant.FILE_SYS_NAME + fileName,  fm);
				return fm;
			}
		}
		return null;
	}

	@Override
	public void update(FileModel fm) {
		super.update(fm);
		//更新结束后，修改缓存中对应记录
		if(fm != null){
			mcc.set(FileCacheConstant.FILE_SYS_NAME + fm.getFileName(),fm);
		}
	}
	
	@Override
	public void delete(FileModel fm) {
		super.delete(fm);
		//删除结束后，删除缓存中对应记录
		if(fm != null) {
			mcc.delete(FileCacheConstant.FILE_SYS_NAME + fm.getFileName());
		}
	}

}
