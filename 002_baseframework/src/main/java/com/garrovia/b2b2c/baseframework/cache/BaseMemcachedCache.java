/*
 * Puts memcached in front of another BaseDAO, keying each entity by the constructor's prefix
 * followed by its uuid. Every write goes to the wrapped dao first. It then refreshes, patches or
 * removes the cached entry only if one already exists. Reads by uuid and paged condition reads
 * load misses from the dao and store them. Creates, counts, unpaged queries and id queries pass
 * straight through. mcc and dao are set through setters and must be set before any other call.
 */
package com.garrovia.b2b2c.baseframework.cache;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.danga.MemCached.MemCachedClient;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 基于memcache的缓存
 */
public class BaseMemcachedCache<M extends BaseModel, QM extends M> implements BaseDAO<M, QM> {
    private static Logger log = LoggerFactory.getLogger(BaseMemcachedCache.class);
    /**
     * Joined with a uuid to form every cache key, so caches built with different prefixes keep
     * separate entries.
     */
    private final String MEM_PRE;  //Memcached中的key前缀

    public void setMcc(MemCachedClient mcc) {
        this.mcc = mcc;
    }

    public void setDao(BaseDAO dao) {
        this.dao = dao;
    }

    private MemCachedClient mcc;
    private BaseDAO dao = null;

    /**
     * @param mem_pre 缓存键前缀
     */
    public BaseMemcachedCache(String mem_pre) {
        this.MEM_PRE = mem_pre;
    }


    public String create(M m) {
        // No cache write here: the entity is cached only when it is first read through getByUuid
        // or a paged getByCondition.
        return dao.create(m);
    }

    /**
     * Refreshes only an entry already cached; an uncached uuid stays absent, and the next read
     * loads it from the dao.
     */
    protected void updateCache(M m) {
        Object obj = mcc.get(MEM_PRE + m.getUuid());
        if (obj != null) {
            log.info("更新缓存==" + m);
            mcc.set(MEM_PRE + m.getUuid(), m);
        }
    }

    protected void deleteCache(M m) {
        Object obj = mcc.get(MEM_PRE + m.getUuid());
        if (obj != null) {
            log.info("更新缓存==" + m);
            mcc.delete(MEM_PRE + m.getUuid());
        }
    }

    //根据 主键 删除
    protected void deleteCache(String uuid) {
        Object obj = mcc.get(MEM_PRE + uuid);
        if (obj != null) {
            log.info("更新缓存==" + uuid);
            mcc.delete(MEM_PRE + uuid); //缓存已有 则删除 缓存
        }
    }

    /**
     * 根据实体的uuid查缓存，如有 则删除后重新获取
     */
    protected void updateCacheByDeleteAndGet(M m) {
        // Rather than storing m, the row is reread: getByUuid finds the key gone, loads the entity
        // from the dao and caches it.
        Object obj = mcc.get(MEM_PRE + m.getUuid());
        if (obj != null) {
            log.info("更新缓存==" + m);
            mcc.delete(MEM_PRE + m.getUuid()); //缓存已有 则删除 缓存
            getByUuid(m.getUuid());//重新获取 写入缓存
        }
    }

    public void update(M m) {
        dao.update(m);
        updateCache(m); //缓存处理
    }

    public void updateCell(M m, String opeCellName) {
        dao.updateCell(m, opeCellName);
        updateCacheByDeleteAndGet(m); //缓存处理
    }

    public void setDataDeleteFlag(String uuid, int delFlag) {
        dao.setDataDeleteFlag(uuid, delFlag);
        // An existing entry is patched and written back with the flag as a decimal string, e.g. 1
        // becomes "1"; an uncached uuid is left alone.
        Object obj = mcc.get(MEM_PRE + uuid);
        if (obj != null) {
            M m = (M) obj;
            m.setDelFlag(delFlag + "");
            log.info("更新缓存==" + m);
            mcc.set(MEM_PRE + uuid, m);
        }
    }

    public List<String> getUuidsByCondition(QM qm, int start, int pageShow) {
        return dao.getUuidsByCondition(qm, start, pageShow);
    }


    public void delete(M m) {
        dao.delete(m);
        deleteCache(m);
    }


    public void deletes(List<String> needDeleteUuids) {
        dao.deletes(needDeleteUuids);
        for (String uuid : needDeleteUuids) {
            deleteCache(uuid);
        }
    }


    public M getByUuid(String uuid) {
        //从缓存中取
        Object obj = mcc.get(MEM_PRE + uuid);
        // A hit returns without touching the dao; a miss loads from the dao and caches the result
        // before returning it.
        if (obj != null) {
            log.info("从缓存取到==" + obj);
            return (M) obj;
        }
        M m = (M) dao.getByUuid(uuid);
        mcc.set(MEM_PRE + uuid, m); //写入缓存
        return m;
    }


    public List<M> getAll() {
        return dao.getAll();
    }


    public List<M> getAll(int start, int pageShow) {
        return getByCondition(getQueryModel(), start, pageShow);
    }


    public List<M> getByCondition(QM qm) {
        return dao.getByCondition(qm);
    }


    /**
     * Paged reads take only the ids from the database and fill each entity from the cache by key
     * prefix plus uuid. Misses keep their place in the result, so the result order matches the
     * order of the ids.
     */
    public List<M> getByCondition(QM qm, int start, int pageShow) {
        //从数据库中得到 uuid集合
        List<String> uuids = dao.getUuidsByCondition(qm, start, pageShow);
        List<M> listM = new ArrayList<M>(); //用来装结果
        List<String> noUuids = new ArrayList<String>();//用来装 缓存 没有的
        for (String uuid : uuids) {
            log.info("get " + " key==" + MEM_PRE + uuid);
            Object obj = mcc.get(MEM_PRE + uuid);
            if (obj != null) {
                M m = (M) obj;
                log.info("从缓存取到==" + m);
                listM.add(m);
            } else {
                // For ids [a, b, c] with only b missing from the cache, listM becomes [A, null, C]
                // and noUuids becomes [b].
                listM.add(null); //占位 保持顺序
                noUuids.add(uuid);
            }
        }
        if (noUuids.size() > 0) {
            for (String uuid : noUuids) {
                M m = (M) dao.getByUuid(uuid); //拿实体 回写 缓存
                log.info("从数据库中取到==" + m);
                log.info("sssset " + " key==" + MEM_PRE + uuid);
                mcc.set(MEM_PRE + uuid, m);
                Object o = mcc.get(MEM_PRE + uuid);
                log.info("now get====" + o);
                // indexOf gives b's position, so its loaded entity replaces the null at index 1.
                listM.set(uuids.indexOf(uuid), m); //拿到结果
            }
        }
        return listM;
    }


    public int getCount(QM qm) {
        return dao.getCount(qm);
    }


    @SuppressWarnings("unchecked")
    private QM getQueryModel() {
        try {
            // Works only when the runtime class directly extends this one with both type arguments
            // fixed. Otherwise the cast fails and null is returned, and getAll(start, pageShow)
            // passes that null on as the query.
            ParameterizedType pt = (ParameterizedType) this.getClass().getGenericSuperclass();
            Type t = pt.getActualTypeArguments()[1];
            // toString of a class type is "class " plus its name, e.g. "class a.b.XQueryModel"
            // becomes "a.b.XQueryModel". That class is then built through its no-argument
            // constructor.
            String name = t.toString().substring("class ".length()).trim();
            return (QM) Class.forName(name).newInstance();
        } catch (Exception e) {
            return null;
        }
    }

}
