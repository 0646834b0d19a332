/*
 * Maps each service operation to one CommonDao call by statement id in the AppBasicInfo namespace,
 * with read-only transactions for queries and read-write ones for changes. Batch delete reuses the
 * single delete and checks that the total affected count matches the list size.
 */
package weldedor.management.common.app.service;

import weldedor.management.common.app.model.AppBasicInfo;
import weldedor.management.core.exception.ok.NoDataToDeleteException;

import devonframe.dataaccess.CommonDao;

import java.util.List;

import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class AppBasicInfoServiceImpl implements AppBasicInfoService{

    private final CommonDao commonDao;
    private final MessageSourceAccessor messageSourceAccessor;

    public AppBasicInfoServiceImpl(CommonDao commonDao, MessageSourceAccessor messageSourceAccessor) {
        this.commonDao = commonDao;
        this.messageSourceAccessor = messageSourceAccessor;
    }

	@Override
	@Transactional(readOnly = true)
	public List<AppBasicInfo> retrieveServiceInfoList(AppBasicInfo param) {
		// The controller passes null here right after a create.
		return commonDao.selectList("AppBasicInfo.retrieveAppBasicInfoList", param);
	}

	@Override
	@Transactional(readOnly = true)
	public AppBasicInfo retrieveServiceInfo(AppBasicInfo param) {
		return commonDao.select("AppBasicInfo.retrieveAppBasicInfo", param);
	}

	@Override
	@Transactional
	public int createServiceInfo(AppBasicInfo param) {
		return commonDao.insert("AppBasicInfo.createAppBasicInfo", param);
	}

	@Override
    @Transactional
	public int modifyServiceInfo(AppBasicInfo param) {
		return commonDao.update("AppBasicInfo.updateAppBasicInfo", param);
	}

	@Override
    @Transactional
	public int deleteServiceInfo(AppBasicInfo param) {
		return commonDao.delete("AppBasicInfo.deleteAppBasicInfo", param);
	}

    @Override
    @Transactional
    public void deleteServiceInfoList(List<AppBasicInfo> appInfoList) {
        // Self-calls to deleteServiceInfo bypass the Spring proxy, so all deletes run in this
        // method's single transaction. Example: three entries where one matches no row give cnt 2,
        // not 3, so NoDataToDeleteException is thrown; a repeated entry fails the same way, while
        // an empty list passes with 0.
        int cnt = 0;

        for (AppBasicInfo appBasicInfo : appInfoList) {
            cnt += deleteServiceInfo(appBasicInfo);
        }

        if (cnt != appInfoList.size()) {
            throw new NoDataToDeleteException(messageSourceAccessor);
        }
    }
	
}
