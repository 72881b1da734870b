package com.garrovia.b2b2c.baseframework.filemgr.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.baseframework.filemgr.vo.FileModel;
import com.garrovia.b2b2c.baseframework.filemgr.vo.FileQueryModel;

/**
 * 文件管理 设计原则 1. 文件存储系统无关, 并不能以"/images/product/"方式存储.因为这中方式 对本地系统有用,对UED存储无用. 2.
 * 考虑文件缓存,文件分发,以及文件存储的方式并不是相关的,即,某个文件从某个文件存储系统里生成,再分发出去. 文件在何处分发不应影响其在何处生成.
 * 3.文件存储系统可简化为两个接口,文件获取,文件创建.
 * 
 * 
 */
public interface FileService  extends BaseService<FileModel,FileQueryModel>{
	/**
	 * \ 获取一个文件\ 设计一个文件时，是否需要考虑跨语种？ 文件可考虑2级分类模式，1. 归属的功能块 2. 文件的类型 这两个功能块对文件的来源和用途有一定的预示，
	 * 
	 * \ module 功能块，参考是否存在 \ type 文件的类型，参考是否存在 \ filekey id or datakey; \ filename提供原始文件名称
	 * 
	 * @param fn
	 * @return
	 */
	public FileModel getOneFileModel(String fn);
	
	/**
	 * Returns a URL string for the file name fn.
	 */
	public String getOneFileUrl(String fn);

}
