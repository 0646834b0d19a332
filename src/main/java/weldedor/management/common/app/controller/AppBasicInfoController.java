/*
 * Exposes REST endpoints under /api/v1/common/app to list, read, create, update and delete
 * registered app records through AppBasicInfoService. The read endpoints ask AppWebClient to probe
 * each app's health and store the answer in its alive flag before returning. Create and update
 * stamp the current session user's id onto the record, and each write endpoint answers with a
 * localized success message from MessageSourceAccessor.
 */
package weldedor.management.common.app.controller;

import weldedor.management.common.app.api.AppWebClient;
import weldedor.management.common.app.model.AppBasicInfo;
import weldedor.management.common.app.service.AppBasicInfoService;
import weldedor.management.core.auth.SessionManager;
import weldedor.management.core.auth.model.User;
import weldedor.management.core.protocol.entity.ResponseEntityList;
import weldedor.management.core.protocol.entity.ResponseEntityMessage;
import weldedor.management.core.protocol.entity.ResponseEntitySingle;

import java.util.List;

import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/api/v1/common")
@CrossOrigin(origins = "*", maxAge = 3600)
public class AppBasicInfoController {

    private AppBasicInfoService appBasicInfoService;
    private SessionManager sessionManager;
    private MessageSourceAccessor messageSourceAccessor;
    private AppWebClient appWebClient;

    public AppBasicInfoController(AppBasicInfoService appBasicInfoService, SessionManager sessionManager, AppWebClient appWebClient, MessageSourceAccessor messageSourceAccessor) {
        this.sessionManager = sessionManager;
        this.appBasicInfoService = appBasicInfoService;
        this.appWebClient = appWebClient;
        this.messageSourceAccessor = messageSourceAccessor;
    }
    
    /**
     * 서비스 정보 목록을 조회한다.
     *
     * @param appName
     * @param checkHealth
     *
     * @return ResponseEntity
     */
    @GetMapping("/app")
    public ResponseEntityList<AppBasicInfo> getApps(@RequestParam(name = "appName", required = false) String appName,
    		@RequestParam(name = "checkHealth", required = false, defaultValue = "false") boolean checkHealth) {
    	// Only the name is set, so the query sees null in every other field, and a null name too
    	// when the request omits it.
    	AppBasicInfo param = new AppBasicInfo();
    	param.setAppName(appName);
    	
    	List<AppBasicInfo> appBasicInfoList = appBasicInfoService.retrieveServiceInfoList(param);
    	
    	// Checks run concurrently on a parallel stream, so with several apps the wait is set by
    	// the slowest probes (up to 3 seconds each) rather than their sum; each probe may also
    	// fill a null health URL with the default before the list is returned.
    	if (checkHealth) {
    		appBasicInfoList.parallelStream().forEach(app -> {
    			app.setAlive(appWebClient.healthCheckToApp(app));
    		});
    	}

        return new ResponseEntityList<AppBasicInfo>(appBasicInfoList, HttpStatus.OK);
    }
  
   /**
     * 서비스 상세 정보를 조회한다.
     * @param appName
     * @return	ResponseEntity
     */
   @GetMapping("/app/{appName}")
   public ResponseEntitySingle<AppBasicInfo> getApp(@PathVariable("appName") String appName) {
	   AppBasicInfo param = new AppBasicInfo();
	   param.setAppName(appName);
	   
	   // When no record matches, the health check is skipped and a null body is returned with
	   // status OK.
	   AppBasicInfo appBasicInfo = appBasicInfoService.retrieveServiceInfo(param);
	   
	   if (appBasicInfo != null) {
		   boolean result = appWebClient.healthCheckToApp(appBasicInfo);
		   appBasicInfo.setAlive(result);
	   }
       
       return new ResponseEntitySingle<AppBasicInfo>(appBasicInfo, HttpStatus.OK);
   }

	
    /**
     * 신규 서비스 정보를 등록한다.
     *
     * @param appBasicInfo
     *
     * @return ResponseEntity
     */    
    @PostMapping("/app")
    public ResponseEntityList<AppBasicInfo> createAppInfo(@RequestBody AppBasicInfo appBasicInfo) {

        User user = sessionManager.getUser(false);
        // The same user id goes into both the modifier and registrant fields of the new record.
        appBasicInfo.setModUserId(user.getUsrId());
        appBasicInfo.setRegUserId(user.getUsrId());
        
        // Stores the same default path the health check would otherwise fall back to.
        if (appBasicInfo.getHealthUrl() == null) appBasicInfo.setHealthUrl("/actuator/health");

        appBasicInfoService.createServiceInfo(appBasicInfo);
        // Returns the whole list queried with a null parameter rather than the created record, and
        // runs no health checks, so every alive flag is false.
        List<AppBasicInfo> appBasicInfoList = appBasicInfoService.retrieveServiceInfoList(null);

        return new ResponseEntityList<AppBasicInfo>(appBasicInfoList, HttpStatus.OK)
                .setSayMessage(messageSourceAccessor.getMessage("dev.suc.com.save"));
    }

    /**
     * 서비스 정보를 수정한다.
     *
     * @param appBasicInfo
     *
     * @return ResponseEntity
     */    
    @PutMapping("/app")
    public ResponseEntitySingle<AppBasicInfo> modifyAppInfo(@RequestBody AppBasicInfo appBasicInfo) {
        User user = sessionManager.getUser(false);
        // Only the modifier id is set here; registrant fields are left as the request body sent
        // them.
        appBasicInfo.setModUserId(user.getUsrId());
        appBasicInfoService.modifyServiceInfo(appBasicInfo);
        // The updated record is read back using the request body itself as the query parameter.
        AppBasicInfo result = appBasicInfoService.retrieveServiceInfo(appBasicInfo);

        return new ResponseEntitySingle<AppBasicInfo>(result, HttpStatus.OK)
                .setSayMessage(messageSourceAccessor.getMessage("dev.suc.com.save"));
    }

    /**
     * 서비스 정보 삭제한다.
     * 
     * @param appBasicInfo
     * 
     * @return ResponseEntityMessage
     */
    @DeleteMapping("/app")
    public ResponseEntityMessage deleteAppInfo(@RequestBody AppBasicInfo appBasicInfo) {
        sessionManager.getUser(false);
        appBasicInfoService.deleteServiceInfo(appBasicInfo);

        return new ResponseEntityMessage(HttpStatus.OK)
                .setSayMessage(messageSourceAccessor.getMessage("dev.suc.com.delete"));
    }
    
    /**
     * 서비스 정보 목록을 삭제한다.
     * 
     * @param appBasicInfoList
     * 
     * @return ResponseEntityMessage
     */
    @PostMapping("/app/@deleteMany")
    public ResponseEntityMessage deleteAppInfoList(@RequestBody List<AppBasicInfo> appBasicInfoList) {
    	// Any entry that deletes no row makes the service throw, so the success message is only
    	// returned when every entry was deleted.
    	appBasicInfoService.deleteServiceInfoList(appBasicInfoList);
    	
    	return new ResponseEntityMessage(messageSourceAccessor.getMessage("dev.suc.com.delete"), HttpStatus.OK);
    }    
  
}
