/*
 * Implements the data access contract on a Hibernate session, for the entity class read from the
 * subclass's type arguments. Every select joins the hook fragments into one HQL string, then binds
 * parameters with setValue and setAppendHqlValue. prepareHql and setValue walk qm's conditions
 * with the same skip rules, so each named parameter written into the HQL is also bound. Writes use
 * save, merge and delete on the session, or bulk HQL updates and deletes.
 */
package com.garrovia.b2b2c.baseframework.basecrud.dao;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 基于Hibernate的通用数据访问实现。
 * 查询语句：select o[getMultiSelect] from 实体 o [getMultiModel] where 1=1 [prepareHql] [getAppendHql]，
 * 子类通过覆盖这些片段（及对应的参数设置方法）扩展查询。
 */
public class BaseH4Impl<M extends BaseModel, QM extends M> implements BaseDAO<M, QM> {

	@Autowired
	private SessionFactory sessionFactory = null;

	private final Class<M> entityClass;

	@SuppressWarnings("unchecked")
	public BaseH4Impl() {
		// Works only when a concrete subclass names the type arguments directly; for example class
		// XDao extends BaseH4Impl<X, XQ> gives entityClass X, while a plain new BaseH4Impl() fails
		// here with ClassCastException.
		ParameterizedType pt = (ParameterizedType) getClass().getGenericSuperclass();
		entityClass = (Class<M>) pt.getActualTypeArguments()[0];
	}

	/**
	 * 获得原生的hibenate Session
	 */
	protected Session getH4Session() {
		Session s = null;
		try {
			// getCurrentSession throws when no session is bound to the current context, for
			// example outside a transaction; a newly opened session is used then.
			s = sessionFactory.getCurrentSession();
		} catch (Exception err) {
			s = sessionFactory.openSession();
		}
		return s;
	}

	protected String getEntityName() {
		return entityClass.getSimpleName();
	}

	/**
	 * 执行更新语句，数组类型的参数按列表绑定（如 in (:uuids)）
	 */
	protected void exeUpdate(String hql, Map<String, Object> params) {
		Query q = getH4Session().createQuery(hql);
		if (params != null) {
			for (Map.Entry<String, Object> e : params.entrySet()) {
				// An Object[] value is bound as a list, as an in (:name) clause needs; any other
				// value is bound as a single parameter.
				if (e.getValue() instanceof Object[]) {
					q.setParameterList(e.getKey(), (Object[]) e.getValue());
				} else {
					q.setParameter(e.getKey(), e.getValue());
				}
			}
		}
		q.executeUpdate();
	}

	/**
	 * 由 qm.getMapCondition() 生成条件，值为空的条件不参与查询
	 */
	protected String prepareHql(QM qm) {
		StringBuilder hql = new StringBuilder();
		if (qm == null) {
			return "";
		}
		BeanWrapperImpl bw = new BeanWrapperImpl(qm);
		// Conditions are appended in map iteration order, which does not matter in an and chain;
		// for example {name: 2} with qm name "ab" gives " and o.name like :name ", and setValue
		// binds "%ab%".
		for (Map.Entry<String, Integer> e : qm.getMapCondition().entrySet()) {
			String key = e.getKey();
			ConditionOpTypeEnum op = ConditionOpTypeEnum.getByCode(e.getValue());
			// An unknown code, a key with no readable property, or a null or empty value adds
			// nothing; setValue applies the same test, so the HQL never names a parameter that is
			// left unbound.
			if (op == null || isEmptyValue(bw, key)) {
				continue;
			}
			switch (op) {
			case EQ:
				hql.append(" and o.").append(key).append(" = :").append(key).append(" ");
				break;
			case Like:
				hql.append(" and o.").append(key).append(" like :").append(key).append(" ");
				break;
			case GE:
				hql.append(" and o.").append(key).append(" >= :").append(key).append(" ");
				break;
			case LT:
				hql.append(" and o.").append(ltProperty(key)).append(" < :").append(key).append(" ");
				break;
			default:
				break;
			}
		}
		return hql.toString();
	}

	/**
	 * 设置 prepareHql 生成的参数
	 */
	protected void setValue(QM qm, Query q) {
		if (qm == null) {
			return;
		}
		BeanWrapperImpl bw = new BeanWrapperImpl(qm);
		for (Map.Entry<String, Integer> e : qm.getMapCondition().entrySet()) {
			String key = e.getKey();
			ConditionOpTypeEnum op = ConditionOpTypeEnum.getByCode(e.getValue());
			if (op == null || isEmptyValue(bw, key)) {
				continue;
			}
			Object v = bw.getPropertyValue(key);
			q.setParameter(key, op == ConditionOpTypeEnum.Like ? "%" + v + "%" : v);
		}
	}

	/** LT 的条件键为“属性名+2” */
	private String ltProperty(String key) {
		return key.endsWith("2") ? key.substring(0, key.length() - 1) : key;
	}

	private boolean isEmptyValue(BeanWrapperImpl bw, String key) {
		if (!bw.isReadableProperty(key)) {
			return true;
		}
		Object v = bw.getPropertyValue(key);
		// Only null and the empty string count as empty; 0 or false is turned into text and kept
		// as a condition.
		return v == null || "".equals(v.toString());
	}

	/**
	 * 附加的条件与排序，子类在自己的条件之后调用 super.getAppendHql(qm) 得到排序
	 */
	protected String getAppendHql(QM qm) {
		if (qm == null) {
			return " order by o.uuid desc ";
		}
		// Only a plain, optionally dotted property name reaches the order by, else uuid is used.
		String sortName = qm.getSortName();
		// For example "store.name" passes, while "name desc" or a null name falls back to uuid.
		if (sortName == null || !sortName.matches("\\w+(\\.\\w+)*")) {
			sortName = "uuid";
		}
		return " order by o." + sortName + " " + ("asc".equalsIgnoreCase(qm.getSortType()) ? "asc" : "desc") + " ";
	}

	/**
	 * 设置 getAppendHql 中的参数
	 */
	protected void setAppendHqlValue(QM qm, Query q) {
	}

	/** 额外的查询列，如 ",a " */
	protected String getMultiSelect() {
		return "";
	}

	/** 额外的查询实体，如 " ,StoreAccountModel a " */
	protected String getMultiModel() {
		return "";
	}

	/** 多列查询结果转换为实体列表 */
	protected List<M> exeResultList(List<Object[]> tempList) {
		// The default returns an empty list, so a subclass that overrides getMultiSelect has to
		// override this as well, or every list query comes back empty.
		return new ArrayList<M>();
	}

	private Query createQuery(String select, QM qm) {
		return createQuery(select, qm, getAppendHql(qm));
	}

	private Query createQuery(String select, QM qm, String appendHql) {
		// With qm null and no hook overrides, an entity class Xyz gives roughly select o from Xyz
		// o where 1=1 order by o.uuid desc; where 1=1 lets every condition start with and.
		String hql = "select " + select + " from " + getEntityName() + " o " + getMultiModel() + " where 1=1 " + prepareHql(qm) + appendHql;
		Query q = getH4Session().createQuery(hql);
		setValue(qm, q);
		setAppendHqlValue(qm, q);
		return q;
	}

	@SuppressWarnings("unchecked")
	private List<M> list(QM qm, int start, int pageShow) {
		String multiSelect = getMultiSelect();
		boolean multi = multiSelect != null && multiSelect.trim().length() > 0;
		Query q = createQuery("o" + (multi ? multiSelect : ""), qm);
		if (start >= 0) {
			q.setFirstResult(start);
			q.setMaxResults(pageShow);
		}
		return multi ? exeResultList(q.list()) : q.list();
	}

	public String create(M m) {
		return (String) getH4Session().save(m);
	}

	public void update(M m) {
		getH4Session().merge(m);
	}

	public void delete(M m) {
		Session s = getH4Session();
		// delete needs a persistent instance, so a detached m is merged first and the merged copy
		// is deleted.
		s.delete(s.contains(m) ? m : s.merge(m));
	}

	public M getByUuid(String uuid) {
		return getH4Session().get(entityClass, uuid);
	}

	public List<M> getAll() {
		return list(null, -1, 0);
	}

	public List<M> getAll(int start, int pageShow) {
		return list(null, start, pageShow);
	}

	public List<M> getByCondition(QM qm) {
		return list(qm, -1, 0);
	}

	public List<M> getByCondition(QM qm, int start, int pageShow) {
		return list(qm, start, pageShow);
	}

	@SuppressWarnings("unchecked")
	public List<String> getUuidsByCondition(QM qm, int start, int pageShow) {
		Query q = createQuery("o.uuid", qm);
		q.setFirstResult(start);
		q.setMaxResults(pageShow);
		return q.list();
	}

	public int getCount(QM qm) {
		String append = getAppendHql(qm);
		// Cuts at the last order by, so the count has no sorting but keeps a subclass's conditions
		// before it; for example " and o.a=:a  order by o.uuid desc " keeps only " and o.a=:a ".
		int idx = append.lastIndexOf("order by ");
		if (idx >= 0) {
			append = append.substring(0, idx) + " ";
		}
		Object obj = createQuery("count(o)", qm, append).uniqueResult();
		return obj == null ? 0 : ((Number) obj).intValue();
	}

	public void deletes(List<String> needDeleteUuids) {
		if (needDeleteUuids == null || needDeleteUuids.isEmpty()) {
			return;
		}
		Query q = getH4Session().createQuery("delete from " + getEntityName() + " o where o.uuid in (:uuids)");
		q.setParameterList("uuids", needDeleteUuids);
		q.executeUpdate();
	}

	public void updateCell(M m, String opeCellName) {
		// opeCellName serves as both the property path and the parameter name, and its value is
		// read from m; only that column of the row with m's uuid changes.
		Query q = getH4Session().createQuery("update " + getEntityName() + " o set o." + opeCellName + "=:" + opeCellName + " where o.uuid=:uuid");
		q.setParameter(opeCellName, new BeanWrapperImpl(m).getPropertyValue(opeCellName));
		q.setParameter("uuid", m.getUuid());
		q.executeUpdate();
	}

	public void setDataDeleteFlag(String uuid, int delFlag) {
		Query q = getH4Session().createQuery("update " + getEntityName() + " o set o.delFlag=:delFlag where o.uuid=:uuid");
		// Bound as text to match BaseModel's String delFlag, so 2 becomes "2".
		q.setParameter("delFlag", delFlag + "");
		q.setParameter("uuid", uuid);
		q.executeUpdate();
	}
}
