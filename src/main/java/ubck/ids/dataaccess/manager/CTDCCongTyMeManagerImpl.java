package ubck.ids.dataaccess.manager;

import javax.ejb.Stateless;
import javax.persistence.EntityManagerFactory;
import javax.persistence.PersistenceUnit;

import ubck.ids.dataaccess.entity.client.CTDCCongTyMe;
import ubck.ids.dataaccess.manager.client.CTDCCongTyMeManager;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "CTDCCongTyMeManager")
public class CTDCCongTyMeManagerImpl implements CTDCCongTyMeManager {

	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	@Override
	public PagingContainer search(String tenCongTy, String website, String orderName, String orderType, int firstRowIndex, int rowsInPage) {
		return null;

	}

	@Override
	public CTDCCongTyMe getById(int cTDCCongTyMeId) {
		return null;
	}

	@Override
	public boolean insert(CTDCCongTyMe cTDCCongTyMe) {
		return false;
	}
	
	@Override
	public boolean update(CTDCCongTyMe cTDCCongTyMe) {
		return false;
	}

	@Override
	public int removeCongTyMe(int cTDCCongTyMeId) {
		return 0;
	}

	@Override
	public boolean exist(String tenCongTy, String website, int cTDCCongTyMeId) {
		return false;
		
	}

}
