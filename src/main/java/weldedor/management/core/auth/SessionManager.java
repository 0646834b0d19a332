/*
 * Keeps the logged-in User in the HTTP session under a fixed key, together with a Locale under the
 * key Spring's SessionLocaleResolver reads. Static methods act on a request passed in, while
 * instance methods delegate to them using the injected request and add a JWT on login. getUser can
 * rebuild a missing session user from a user id that LoginCheckInterceptor stored on the request,
 * loading it through LoginService. login discards any existing session before storing the user.
 */
package weldedor.management.core.auth;

import weldedor.management.core.auth.model.User;
import weldedor.management.core.auth.service.LoginService;
import weldedor.management.core.exception.UnauthorizedException;
import weldedor.management.core.util.BeanFinder;
import weldedor.management.core.util.Null;

import java.util.Locale;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.i18n.SessionLocaleResolver;

@Component
public class  SessionManager
{
	public static final String SESSION_KEY_USERINFO = "_session_LoginUser";

	@Autowired
	JWTBuilder jwtbuilder;
	
	@Autowired(required=true)
	private HttpServletRequest request;

	@Resource(name = "messageSourceAccessor")
	private MessageSourceAccessor message;


	public static User setUser(HttpSession session,User user)
	{
		user.setLoggedIn(true);

		session.setAttribute(SESSION_KEY_USERINFO, user);
		// The user's language becomes the session locale, with Null.nvl applied to it before the
		// Locale is built.
		session.setAttribute( SessionLocaleResolver.LOCALE_SESSION_ATTRIBUTE_NAME, new Locale(Null.nvl(user.getLanguage())));

		return user;
	}
	
	public static User setUser(HttpServletRequest req,User user)
	{
		HttpSession session = getHttpSession(req,true);
		return  setUser(session,user);
	}
	
	public static HttpSession getHttpSession(HttpServletRequest req,boolean recreate)
	{
		// Looking up without creating first means a call with recreate false never starts a new
		// session.
		HttpSession session = req.getSession(false);
		if (session == null && !recreate)
			return null;
		if (session == null)
			session = req.getSession(true);
		return session;
	}

	public static User getUser(HttpServletRequest req,boolean recreate)
	{
		HttpSession session = getHttpSession(req,recreate);
		if (session == null)
			return null;

		User user = (User)session.getAttribute(SESSION_KEY_USERINFO);
		if(user != null) {
			return user;
		}else {
			// With recreate false, a session that lacks a stored user ends the lookup with null.
			if (!recreate)
				return null;
			
			// The user id comes from a request attribute under LoginCheckInterceptor's key; if it
			// is empty the method falls through and returns null.
			String userid = (String) req.getAttribute(LoginCheckInterceptor.REQUEST_KEY_AUTH_LOGIN_USERID);
			if (Null.isNotEmpty(userid)) {
				User param = new User();
				param.setUsrId(userid);
				LoginService service = BeanFinder.getBean(LoginService.class);
				user = service.retrieveUser(param);
				setUser(session,service.retrieveUser(param));
				return user;
			}
		}

		return null;
	}

	public static boolean isLoggedIn(HttpServletRequest req)
	{
		User user = getUser(req,false);

		// Only a stored user whose logged-in flag is set counts, and passing false means this
		// check never creates a session.
		return (user != null && user.isLoggedIn());
	}

	protected static  boolean checkLoggedIn(HttpServletRequest req) {
		// A missing login becomes UnauthorizedException, so true is the only value ever returned.
		if (!isLoggedIn(req)) throw new UnauthorizedException();
		return true;
	}

	public static void logout(HttpServletRequest req)
	{
		HttpSession session = req.getSession();
		if (session == null) return;

		session.removeAttribute(SESSION_KEY_USERINFO);
		session.invalidate();
	}

	// instance method

	public String login(User user) {
		// The token is set on the user before it is stored, so the session copy carries it too.
		String token = jwtbuilder.generateToken(user);
		user.setToken(token);
		this.login(this.request, user);
		return token; 
		
	}

	protected void login(HttpServletRequest req, User user)
	{
		// if session exists then invalidate exiting session.
		HttpSession session = req.getSession(false);
		// Invalidating an existing session and taking a fresh one means no attribute from the
		// earlier session survives into the logged-in one.
		if (session != null)
		{
			session.invalidate();
			session = req.getSession(true);
		}
		else
		{
			session = req.getSession(true);
		}

		setUser(session, user);
	}
	
	public User setUser(User user)
	{
		HttpSession session = getHttpSession(this.request,true); 
		return  setUser(session,user);
	}
	
	public HttpSession getHttpSession(boolean recreate)
	{
		return getHttpSession(this.request,recreate);
	}
	
	public User getUser(boolean recreate)
	{
		return getUser(this.request,recreate);
	}
	
	public boolean isLoggedIn()
	{
		return isLoggedIn(this.request);
	}
	
	protected boolean checkLoggedIn()
	{
		return checkLoggedIn(this.request);
	}

	public void logout()
	{
		logout(this.request);
	}
}
