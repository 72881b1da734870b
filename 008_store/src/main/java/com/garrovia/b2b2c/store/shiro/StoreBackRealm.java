/*
 * Provides Shiro authentication and authorization for store back-office users. Authentication
 * splits the token's user name on commas and uses the second part to find the store employee, then
 * hands that employee's stored password to Shiro for matching. Authorization reads the logged-in
 * store account from LoginUserHelper, not from the principals argument. An account whose admin
 * flag is "1" gets its store roles and the platform permits linked to those roles. Any other
 * account gets roles and privilege IDs from its employee's role-privilege links. removeUserCache
 * drops a cached authorization result for one user ID.
 */
package com.garrovia.b2b2c.store.shiro;

import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatpermit.service.StorePlatPermitService;
import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatpermit.vo.StorePlatPermitModel;
import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrolepermitrel.service.StorePlatRolePermitRelService;
import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrolepermitrel.vo.StorePlatRolePermitRelModel;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountModel;
import com.garrovia.b2b2c.store.storeback.service.storeemployee.StoreEmployeeService;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeModel;
import com.garrovia.b2b2c.store.storeroleprivilegerel.service.StoreRolePrivilegeRelService;
import com.garrovia.b2b2c.store.storeroleprivilegerel.vo.StoreRolePrivilegeRelModel;
import com.garrovia.b2b2c.store.storerolerel.service.StoreRoleRelService;
import com.garrovia.b2b2c.store.storerolerel.vo.StoreRoleRelModel;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.SimpleAuthenticationInfo;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.authz.SimpleAuthorizationInfo;
import org.apache.shiro.realm.AuthorizingRealm;
import org.apache.shiro.subject.PrincipalCollection;
import org.apache.shiro.subject.SimplePrincipalCollection;
import org.springframework.beans.factory.annotation.Autowired;

public class StoreBackRealm extends AuthorizingRealm {

	@Autowired
	private StoreRoleRelService storeRoleRelService;
	@Autowired
	private StorePlatRolePermitRelService storePlatRolePermitRelService;
	@Autowired
	private StorePlatPermitService storePlatPermitService;
	@Autowired
	private StoreRolePrivilegeRelService storeRolePrivilegeRelService;
	@Autowired
	private StoreEmployeeService employeeService;

	/**
	 * doGetAuthorizationInfo 权限验证
	 */
	@Override
	protected AuthorizationInfo doGetAuthorizationInfo(PrincipalCollection principals) {
		String loginNameOrMobileOrEmail =(String)super.getAvailablePrincipal(principals);
		SimpleAuthorizationInfo info = new SimpleAuthorizationInfo();
		// 设置用户拥有的 角色
		Set<String> roleIds = new HashSet<String>();
		// 设置用户权限的信息
		Set<String> priviliges = new HashSet<String>();
		// When no account is logged in, both sets stay empty and the user gets no roles or
		// permissions.
		StoreAccountModel accountModel = (StoreAccountModel) LoginUserHelper.getStoreLoginUserModel();
		if (accountModel != null) {
			// Admin accounts are resolved by account UUID; all other accounts by employee UUID.
			if ("1".equals(accountModel.getAdminemployee())) {
				// 如果是管理员的话
				List<StoreRoleRelModel> storeRoleRelModels = this.storeRoleRelService.getRelatedRole(accountModel.getUuid());
				if (storeRoleRelModels != null && storeRoleRelModels.size() > 0) {
					for (StoreRoleRelModel storeRoleRelModel : storeRoleRelModels) {
						roleIds.add(storeRoleRelModel.getRoleUuid());
					}
					// Privileges are looked up only when at least one role was found; otherwise
					// the admin keeps an empty privilege set.
					priviliges = this.getAdminPrivilegesByStoreRole(roleIds);
				}
			} else {
				List<StoreRolePrivilegeRelModel> storeRolePrivilegeRelModels = this.storeRolePrivilegeRelService
						.getStoreRolePrivilegeRelModelsByEmployeeUuid(accountModel.getEmployeeUuid());
				if (storeRolePrivilegeRelModels != null && storeRolePrivilegeRelModels.size() > 0) {
					// Each link row adds its role UUID and privilege UUID; repeats collapse
					// because both are sets.
					for (StoreRolePrivilegeRelModel storeRolePrivilegeRelModel : storeRolePrivilegeRelModels) {
						roleIds.add(storeRolePrivilegeRelModel.getRoleUuid());
						priviliges.add(storeRolePrivilegeRelModel.getPrivilegeUuid());
					}
				}
			}
		}
		/*此处的信息为看程序运行过程中使用的信息*/
	    System.out.println("=================run shiro doGetAuthorizationInfo start =======");
	    // Roles and permissions are given to Shiro as UUID strings, not names.
	    info.setRoles(roleIds);
	    info.setStringPermissions(priviliges);
		Iterator<String> 	perIt=	priviliges.iterator();
		while(perIt.hasNext()){
			System.out.println("permit==========="+perIt.next());
		}
		Iterator<String> roleIt=roleIds.iterator();
		while(roleIt.hasNext()){
			System.out.println("roles==========="+roleIt.next());
		}
		System.out.println("=================run shiro doGetAuthorizationInfo end =======");
		return info;
	}

	/**
	 * doGetAuthenticationInfo 权限对象
	 * 
	 * 重写token
	 */
	@Override
	protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken token)
			throws AuthenticationException {
		UsernamePasswordToken upToken = (UsernamePasswordToken) token;
		//得到用户的信息
		String userString=upToken.getUsername();
		// The user name is expected as "prefix,login": "s,alice" gives "alice", while "alice" with
		// no comma splits into one element and leaves the login empty.
		String [] user=userString.split(",");
		String loginNameOrMobileOrEmail="";
		if(user!=null&&user.length>1)
			loginNameOrMobileOrEmail=user[1];
		// An empty login is passed to the lookup as it is.
		StoreEmployeeModel employee = employeeService.getStoreEmployeeByLoginNameOrMobileOrEmail(loginNameOrMobileOrEmail);
		if (employee != null) {
			// The principal is the extracted login, not the full comma string, so it is what
			// getAvailablePrincipal later returns.
			AuthenticationInfo info = new SimpleAuthenticationInfo(
					loginNameOrMobileOrEmail, employee.getLoginPasswd(), getName());
			return info;
		}
		// Returning null reports that no account matched, which makes the login fail.
		return null;
	}

	/**
	 * 
	 * @Description: 删除用户缓存
	 * @param userId
	 */
	public void removeUserCache(String userId) {
		// The collection is built under this realm's name; userId must equal the principal set at
		// authentication, the extracted login, for the right cached entry to be cleared.
		SimplePrincipalCollection pc = new SimplePrincipalCollection();
		pc.add(userId, super.getName());
		super.clearCachedAuthorizationInfo(pc);
	}

	/**
	 * 
	 * @Description: 返回平台所配置权限给商家角色，商家再进行配置权限给员工
	 * @param roleIds
	 *            商家配置的角色
	 * @return priviligeSet
	 */
	private Set<String> getAdminPrivilegesByStoreRole(Set<String> roleIds) {
		// For each store role, follows its platform role-permit links to the permit records and
		// collects each permit's UUID; two roles sharing a permit yield that UUID once.
		Set<String> priviligeSet = new HashSet<String>();
		if (roleIds != null && roleIds.size() > 0) {
			for (String roleId : roleIds) {
				List<StorePlatRolePermitRelModel> storePlatRolePermitRelModels = this.storePlatRolePermitRelService
						.getAllPermitRelsByRoleUuid(roleId);
				if (storePlatRolePermitRelModels != null
						&& storePlatRolePermitRelModels.size() > 0) {
					for (StorePlatRolePermitRelModel storePlatRolePermitRelModel : storePlatRolePermitRelModels) {
						// The permit is loaded by the link's permitUuid, and the loaded record's
						// own UUID is what gets added.
						StorePlatPermitModel platPermitModel = (StorePlatPermitModel) this.storePlatPermitService
								.getByUuid(storePlatRolePermitRelModel
										.getPermitUuid());
						priviligeSet.add(platPermitModel.getUuid());
					}
				}
			}
		}
		// A null or empty roleIds gives an empty set.
		return priviligeSet;
	}
}
