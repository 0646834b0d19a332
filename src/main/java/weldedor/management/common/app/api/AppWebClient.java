/*
 * Calls a registered app over HTTP from its stored base address: a GET on its health path that
 * turns any non-null reply into true, and a POST to /journalLog that returns the reply text. Both
 * return a neutral value (false or an empty string) instead of throwing when the address is
 * missing or the call fails.
 */
package weldedor.management.common.app.api;

import weldedor.management.common.app.model.AppBasicInfo;

import java.time.Duration;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Component;
import org.springframework.web.reactive.function.client.WebClient;

@Component
public class AppWebClient {
	
    protected static final Logger LOGGER = LoggerFactory.getLogger(AppWebClient.class);
    /**
     * Milliseconds; a health check that gets no reply within 3 seconds fails with a timeout and
     * counts as down.
     */
    private static final int HEALTH_CHECK_TIMEOUT = 3000;
    
    public boolean healthCheckToApp(AppBasicInfo app) {
    	boolean healthCheck = false;
    	
    	if (app.getAppAddress() == null ) {
    		LOGGER.info(app.getAppName() + "application address is not existed. Please set application address.");
    		return false;
    	}
    	
    	// null 이면 적용할 default 값
    	if (app.getHealthUrl() == null) app.setHealthUrl("/actuator/health");
    	
    	// The health path is resolved against this base address; the default set above stays on
    	// the passed object, so the caller sees the filled path afterwards.
    	WebClient webClient = WebClient.create(app.getAppAddress());
    	
		try {
			// retrieve() turns 4xx/5xx replies into exceptions, and an empty body makes block()
			// return null, so only a 2xx reply with a body counts as healthy.
			String result = webClient.get().uri(app.getHealthUrl()).accept(MediaType.APPLICATION_JSON).retrieve().bodyToMono(String.class).timeout(Duration.ofMillis(HEALTH_CHECK_TIMEOUT)).block();
			if(result!=null) healthCheck = true;
		} catch (Exception ex) {
			LOGGER.debug(app.getAppName() + " application health check failed.", ex);
			healthCheck = false;
		}

		return healthCheck;
    }
    
    public String loadJournalLog(AppBasicInfo app,  Map<String, String> bodyParam) {
    	String journalMsg = "";
    	
    	if (app.getAppAddress() == null ) {
    		LOGGER.info(app.getAppName() + "application address is not existed. Please set application address.");
    		return journalMsg;
    	}
    	
    	WebClient webClient = WebClient.create(app.getAppAddress());
    	
		try {
			// No timeout is applied here, so block() waits until the reply or an error arrives.
			String result = webClient.post().uri("/journalLog").contentType(MediaType.APPLICATION_JSON).bodyValue(bodyParam).accept(MediaType.APPLICATION_JSON).retrieve().bodyToMono(String.class).block();
			if(result!=null) journalMsg = result;
		} catch (Exception ex) {
			LOGGER.info("Exception occurred while loading journal log", ex);
		}
		
		return journalMsg;
    }
    


}
