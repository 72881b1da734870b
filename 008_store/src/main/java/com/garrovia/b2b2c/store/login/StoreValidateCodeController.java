/*
 * Serves a four-character image code on the store side: a GET with a key draws the string from
 * CodeManager.getRandomPwd(4) onto an 80×30 PNG and stores the same string in the session under
 * that key. The login, password recovery and binding flows compare against it, and each request
 * replaces the code held under its key, so only the latest image matches.
 */
package com.garrovia.b2b2c.store.login;

import com.garrovia.b2b2c.store.CodeManager;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 图片验证码：页面上显示的验证码图片，验证码保存在 session 的 key 属性中，
 * 由登录（STORELOGINCODE）、找回密码（STOEFINDPWDCODEKEY）和绑定手机邮箱（STOREBONDCODE）读取比较
 */
@Controller
@RequestMapping("/store")
public class StoreValidateCodeController {

	/**
	 * The only session attribute names a request may write; any other key gets a 404 before the
	 * session is touched.
	 */
	private static final List<String> KEYS = Arrays.asList(StoreLoginController.STORELOGINCODE, "STOEFINDPWDCODEKEY", "STOREBONDCODE");

	@RequestMapping(value = "/validateCode", method = RequestMethod.GET)
	public void validateCode(@RequestParam("key") String key, HttpSession session, HttpServletResponse response) throws IOException {
		if (!KEYS.contains(key)) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		String code = CodeManager.getRandomPwd(4);
		session.setAttribute(key, code);
		BufferedImage image = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 80, 30);
		g.setColor(Color.BLACK);
		g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 22));
		g.drawString(code, 8, 23);
		g.dispose();
		response.setContentType("image/png");
		// no-store keeps browsers from showing a cached image whose code no longer matches the
		// session.
		response.setHeader("Cache-Control", "no-store");
		ImageIO.write(image, "png", response.getOutputStream());
	}
}
