/*
 * Hibernate-backed store of integer UUID values keyed by a prefix. Rows can be saved, read back
 * all at once, or have their value overwritten per prefix through a bulk HQL update.
 */
package com.garrovia.b2b2c.baseframework.uuidservice.dao;

import com.garrovia.b2b2c.baseframework.uuidservice.vo.UuidModel;

import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * UUID数据库访问层
 * 
 */
@Repository
public class UuidH4Impl implements UuidDAO {
    @Autowired
    private SessionFactory sessionFactory = null;

    /**
     * 获得原生的hibenate Session
     * 
     * @return
     */
    private Session getH4Session() {
        Session s = null;
        try {
            // Prefers the session bound to the current context. getCurrentSession throws when none
            // is bound, and then a fresh session is opened instead.
            s = sessionFactory.getCurrentSession();
        } catch (Exception err) {
            s = sessionFactory.openSession();
        }
        return s;
    }

    /**
     * 增加Uuid
     * 
     * @param um
     */
    public void create(UuidModel um) {
        Session session = getH4Session();
        session.save(um);
    }

    /**
     * 更新Uuid
     * 
     * @param preKey
     * @param newUuid
     */
    public void update(String preKey, int newUuid) {
        Session session = getH4Session();
        String hql = "update UuidModel o set o.uuid=:uuid where o.preKey=:preKey";
        Query query = session.createQuery(hql);
        query.setInteger("uuid", newUuid);
        query.setString("preKey", preKey);
        // Bulk update that writes straight to the database for every row with this prefix. It does
        // nothing if no row matches, and it does not refresh UuidModel instances already loaded in
        // the session.
        query.executeUpdate();
    }

    /**
     * 获得所有Uuid
     * 
     * @return
     */
    @SuppressWarnings("all")
    public List<UuidModel> getAll() {
        Session session = getH4Session();
        String hql = "select o from UuidModel o";
        Query query = session.createQuery(hql);
        return query.list();
    }

}
