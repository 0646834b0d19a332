package weldedor.management.core;

import weldedor.management.core.auth.AuthorityInterceptor;
import weldedor.management.core.auth.InvalidTokenManager;
import weldedor.management.core.auth.JWTBuilder;
import weldedor.management.core.auth.LoginCheckInterceptor;

import devonframe.dataaccess.CommonDao;

import java.util.Arrays;

import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.web.servlet.LocaleResolver;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;
import org.springframework.web.servlet.i18n.SessionLocaleResolver;

/**
 * 메세지, 데이터 접근, 인증 인터셉터 등 관리 프로그램의 구성요소를 연결한다.
 *
 * @packageName : weldedor.management.core
 * @fileName : ManagementConfig.java
 */
@Configuration
@EnableCaching
@EnableScheduling
public class ManagementConfig implements WebMvcConfigurer {

    /** 인증 확인을 하는 url */
    private static final String API_URL_PATTERN = "/api/**";

    /** 로그인 url (인증 확인 제외) */
    private static final String LOGIN_URL = "/api/v1/login";

    /** 폐기 토큰 정리 주기 (ms) */
    private static final long INVALID_TOKEN_CLEAN_INTERVAL = 10 * 60 * 1000;

    /**
     * Passed into the InvalidTokenManager bean, which the container creates once and shares.
     */
    private final JWTBuilder jwtBuilder;

    public ManagementConfig(JWTBuilder jwtBuilder) {
        this.jwtBuilder = jwtBuilder;
    }

    @Bean
    public MessageSourceAccessor messageSourceAccessor(MessageSource messageSource) {
        return new MessageSourceAccessor(messageSource);
    }

    @Bean
    public CommonDao commonDao(SqlSessionTemplate sqlSessionTemplate) {
        return new CommonDao(sqlSessionTemplate);
    }

    @Bean
    public InvalidTokenManager invalidTokenManager() {
        return new InvalidTokenManager(jwtBuilder);
    }

    @Bean
    public LoginCheckInterceptor loginCheckInterceptor() {
        LoginCheckInterceptor interceptor = new LoginCheckInterceptor();
        interceptor.setSkipUrls(Arrays.asList(LOGIN_URL));
        return interceptor;
    }

    @Bean
    public AuthorityInterceptor authorityInterceptor() {
        return new AuthorityInterceptor();
    }

    /**
     * SessionManager 가 세션에 담은 사용자 언어로 메세지를 표시한다.
     */
    @Bean
    public LocaleResolver localeResolver() {
        return new SessionLocaleResolver();
    }

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(loginCheckInterceptor()).addPathPatterns(API_URL_PATTERN);
        registry.addInterceptor(authorityInterceptor()).addPathPatterns(API_URL_PATTERN);
    }

    /**
     * 기한이 지난 폐기 토큰을 주기적으로 정리한다.
     */
    @Scheduled(fixedDelay = INVALID_TOKEN_CLEAN_INTERVAL)
    public void cleanInvalidTokens() {
        // fixedDelay of 600000 ms (10 × 60 × 1000) counts from the end of the previous run, so
        // runs never overlap. invalidTokenManager() yields the same singleton that LoginController
        // adds tokens to.
        invalidTokenManager().cleanInvalidTokens();
    }
}
