package weldedor.management.common.app.service;

import weldedor.management.common.app.model.AppBasicInfo;

import java.util.List;

/**
 * deleteServiceInfoList sums the int results of the deletes and compares the sum with the list
 * size. Each delete is therefore expected to count one row per entry.
 */
public interface AppBasicInfoService {
	
	/**
	 * 서비스 정보 목록을 조회한다.
	 * 
	 * @param param
	 * @return
	 */
	public List<AppBasicInfo> retrieveServiceInfoList(AppBasicInfo param);
	
	/**
	 * 서비스 상세 정보를 조회한다.
	 * 
	 * @param param
	 * @return
	 */
	public AppBasicInfo retrieveServiceInfo(AppBasicInfo param);
	
	/**
	 * 신규 서비스 정보를 등록한다.
	 * 
	 * @param param
	 * @return
	 */
	public int createServiceInfo(AppBasicInfo param);
	
	/**
	 * 서비스 정보를 수정한다.
	 * 
	 * @param param
	 * @return
	 */
	public int modifyServiceInfo(AppBasicInfo param);
	
	/**
	 * 서비스 정보를 삭제한다.
	 * 
	 * @param param
	 * @return
	 */
	public int deleteServiceInfo(AppBasicInfo param);
	
	/**
	 * 서비스 정보 목록을 삭제한다.
	 * 
	 * @param appInfoList
	 */
	public void deleteServiceInfoList(List<AppBasicInfo> appInfoList);

}
