/*
 * Exposes the Spring ApplicationContext through a static field so code outside the container can
 * look beans up by type. Spring fills the field when it creates this component; earlier getBean
 * calls hit a null context.
 */
package weldedor.management.core.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * Spring Bean 이 아닌 곳(static 메소드 등)에서 Bean 을 찾아준다.
 */
@Component
public class BeanFinder implements ApplicationContextAware {

	private static ApplicationContext context;

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) {
		context = applicationContext;
	}

	public static <T> T getBean(Class<T> type) {
		return context.getBean(type);
	}
}
