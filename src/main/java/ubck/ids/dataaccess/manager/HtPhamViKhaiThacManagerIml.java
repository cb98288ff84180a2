/*
 * Stateless EJB handling HtPhamViKhaiThac records: lookups by id and user, a paged filtered
 * search, removal, update, and an insert that also saves HtPhamViKhaiThacCongTy and
 * HtPhamViKhaiThacBaoCao rows under the new parent id. Each method opens its own EntityManager
 * from the injected factory and closes it in finally through Utils.close. Insert, update and
 * removal run in one resource-local transaction and, on any exception, roll back and return 0 or
 * false rather than throwing. Filtered queries append conditions to a base ending in where 1 = 1,
 * then bind parameters under the same tests that added them.
 */
package ubck.ids.dataaccess.manager;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.PersistenceUnit;
import javax.persistence.Query;

import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThac;
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThacBaoCao;
import ubck.ids.dataaccess.entity.client.HtPhamViKhaiThacCongTy;
import ubck.ids.dataaccess.manager.client.HtPhamViKhaiThacManager;
import ubck.ids.dataaccess.utils.PagingContainerImpl;
import ubck.ids.dataaccess.utils.Utils;
import ubck.ids.dataaccess.utils.client.PagingContainer;

@Stateless(mappedName = "HtPhamViKhaiThacManager")
public class HtPhamViKhaiThacManagerIml implements HtPhamViKhaiThacManager {

	/**
	 * Injected by the container; every method creates and closes its own EntityManager from it.
	 */
	@PersistenceUnit(unitName = "idsDataAccessClient")
	private EntityManagerFactory emf;

	/**
	 * Zero in either argument means no filter on it, so (0, 0) returns every record with its
	 * sysUser fetched. Returns null instead of an empty list when nothing matches.
	 */
	@Override
	public List<HtPhamViKhaiThac> getById(int htPhamViKhaiThacId, int sysUserId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			StringBuilder sbData = new StringBuilder();
			sbData.append("select e from HtPhamViKhaiThac as e join fetch e.sysUser where 1 = 1 ");
			if (htPhamViKhaiThacId != 0) {
				sbData.append(" and e.id = :htPhamViKhaiThacId");
			}
			if (sysUserId != 0) {
				sbData.append(" and e.sysUserId = :sysUserId");
			}
			Query query = em.createQuery(sbData.toString());
			if (htPhamViKhaiThacId != 0) {
				query.setParameter("htPhamViKhaiThacId", htPhamViKhaiThacId);
			}
			if (sysUserId != 0) {
				query.setParameter("sysUserId", sysUserId);
			}

			List<?> list = query.getResultList();
			if (!list.isEmpty()) {
				return (List<HtPhamViKhaiThac>) list;
			}
		} finally {
			Utils.close(em);
		}

		return null;
	}

	/**
	 * Bulk JPQL delete of one record by id; returns the number of rows deleted, or 0 after a
	 * rollback, so 0 also covers failure.
	 */
	@Override
	public int removeHtPhamViKhaiThac(int htPhamViKhaiThacId) {
		EntityManager em = emf.createEntityManager();
		try {
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();
				Query query = em.createQuery("delete from HtPhamViKhaiThac e where e.id = :htPhamViKhaiThacId");
				query.setParameter("htPhamViKhaiThacId", htPhamViKhaiThacId);
				int rowAffected = query.executeUpdate();

				et.commit();
				return rowAffected;
			} catch (Exception ex) {
				Utils.rollback(et);
				return 0;
			}
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Builds a data query and a count query with the same filters, so numberOfRows counts all
	 * matches while items hold one page of at most rowsInPage rows starting at firstRowIndex. Each
	 * string filter applies only when non-null and non-empty; fullname and username match
	 * case-insensitively as substrings. A dmDonVi that does not parse as an integer throws
	 * NumberFormatException out of this method, as there is no catch here.
	 */
	@Override
	public PagingContainer search(String dmDonVi, String thoiGianBatDau, String thoiGianKetThuc, String hoTen,
			List<Integer> lstCtdcThongTinCoSoId, String username, String orderName, String orderType, int firstRowIndex,
			int rowsInPage) {
		StringBuilder sbData = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();
		sbData.append("select e from HtPhamViKhaiThac as e join fetch e.sysUser where 1 = 1 ");
		sbCount.append("select count(e) from HtPhamViKhaiThac as e join fetch e.sysUser where 1 = 1");

		if (dmDonVi != null && !dmDonVi.isEmpty()) {
			sbData.append(" and e.sysUser.dmDonViId = :dmDonVi");
			sbCount.append(" and e.sysUser.dmDonViId = :dmDonVi");
		}
		if (lstCtdcThongTinCoSoId != null && lstCtdcThongTinCoSoId.size()>0) {
			sbData.append(" and e.sysUser.cTDCThongTinCoSoId in :lstCtdcThongTinCoSoId");
			sbCount.append(" and e.sysUser.cTDCThongTinCoSoId in :lstCtdcThongTinCoSoId");
		}
		if (thoiGianBatDau != null && !thoiGianBatDau.isEmpty()) {
			sbData.append(" and e.ngayBatDau >= :thoiGianBatDau ");
			sbCount.append(" and e.ngayBatDau >= :thoiGianBatDau ");
		}
		if (thoiGianKetThuc != null && !thoiGianKetThuc.isEmpty()) {
			sbData.append(" and e.ngayKetThuc <= :thoiGianKetThuc");
			sbCount.append(" and e.ngayKetThuc <= :thoiGianKetThuc");
		}
		if (hoTen != null && !hoTen.isEmpty()) {
			sbData.append(" and lower(e.sysUser.fullname) like :hoTen");
			sbCount.append(" and lower(e.sysUser.fullname) like :hoTen");
		}
		if (username != null && !username.isEmpty()) {
			sbData.append(" and lower(e.sysUser.username) like :username");
			sbCount.append(" and lower(e.sysUser.username) like :username");
		}
		// only a plain property path is accepted as sort field
		if (orderName != null && !orderName.isEmpty() && orderName.matches("[A-Za-z0-9_.]+")) {
			// Direction is DESC only for desc in any letter case; a missing or rejected orderName
			// falls back to ngayCapNhat descending.
			sbData.append(" order by e.").append(orderName).append(" ").append("desc".equalsIgnoreCase(orderType) ? "DESC" : "ASC");
		} else {
			sbData.append(" order by e.ngayCapNhat DESC");
		}

		EntityManager em = null;
		try {
			PagingContainerImpl pagingContainer = new PagingContainerImpl();

			em = emf.createEntityManager();
			Query queryCount = em.createQuery(sbCount.toString());
			Query queryData = em.createQuery(sbData.toString());
			if (dmDonVi != null && !dmDonVi.isEmpty()) {
				queryCount.setParameter("dmDonVi", Integer.parseInt(dmDonVi));
				queryData.setParameter("dmDonVi", Integer.parseInt(dmDonVi));
			}
			if (thoiGianBatDau != null && !thoiGianBatDau.isEmpty()) {
				queryCount.setParameter("thoiGianBatDau", Utils.convertStringToTimestamp(thoiGianBatDau));
				queryData.setParameter("thoiGianBatDau", Utils.convertStringToTimestamp(thoiGianBatDau));
			}

			if (thoiGianKetThuc != null && !thoiGianKetThuc.isEmpty()) {
				// The end bound is moved one day later, 1000*60*60*24 = 86,400,000 ms, so a date
				// parsed to the start of a day also admits ngayKetThuc values later that day under
				// the <= test. The constructor value is overwritten by setTime.
				Timestamp thoiGianKetThucAdd1Day = new Timestamp(1000000l);
				thoiGianKetThucAdd1Day
						.setTime(Utils.convertStringToTimestamp(thoiGianKetThuc).getTime() + 1000 * 60 * 60 * 24);
				queryData.setParameter("thoiGianKetThuc", thoiGianKetThucAdd1Day);
				queryCount.setParameter("thoiGianKetThuc", thoiGianKetThucAdd1Day);
			}
			if (hoTen != null && !hoTen.isEmpty()) {
				// Wrapped in % for a substring match; the column side is lower-cased in the query,
				// so case is ignored.
				queryData.setParameter("hoTen", "%" + hoTen.trim().toLowerCase() + "%");
				queryCount.setParameter("hoTen", "%" + hoTen.trim().toLowerCase() + "%");
			}
			if (username != null && !username.isEmpty()) {
				queryData.setParameter("username", "%" + username.trim().toLowerCase() + "%");
				queryCount.setParameter("username", "%" + username.trim().toLowerCase() + "%");
			}
			if(lstCtdcThongTinCoSoId != null && lstCtdcThongTinCoSoId.size()>0) {
				queryData.setParameter("lstCtdcThongTinCoSoId", lstCtdcThongTinCoSoId);
				queryCount.setParameter("lstCtdcThongTinCoSoId", lstCtdcThongTinCoSoId);
			}
			
			// The count runs first and unpaged; setFirstResult and setMaxResults below apply only
			// to the data query.
			long numberOfRows = (Long) queryCount.getSingleResult();

			pagingContainer.setNumberOfRows(numberOfRows);

			queryData.setFirstResult(firstRowIndex);
			queryData.setMaxResults(rowsInPage);
			pagingContainer.setItems(queryData.getResultList());
			return pagingContainer;
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Persists the parent first and reads its id right after persist, before commit, then copies
	 * it into the optional company row and each report row, all in one transaction. Returns that
	 * id, or 0 after a rollback on any exception. A null company row or null report list is
	 * skipped.
	 */
	@Override
	public int insert(HtPhamViKhaiThac htPhamViKhaiThac, HtPhamViKhaiThacCongTy htPhamViKhaiThacCongTy,
			List<HtPhamViKhaiThacBaoCao> lstHtPhamViKhaiThacBaoCao) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();

				em.persist(htPhamViKhaiThac);
				int htPhamViKhaiThacId = htPhamViKhaiThac.getId();
				if (htPhamViKhaiThacCongTy != null) {
					htPhamViKhaiThacCongTy.setHtPhamViKhaiThacId(new Integer(htPhamViKhaiThacId));
					em.persist(htPhamViKhaiThacCongTy);
				}
				if (lstHtPhamViKhaiThacBaoCao != null) {
					for (HtPhamViKhaiThacBaoCao htPhamViKhaiThacBaoCao : lstHtPhamViKhaiThacBaoCao) {
						htPhamViKhaiThacBaoCao.setHtPhamViKhaiThacId(new Integer(htPhamViKhaiThacId));
						em.persist(htPhamViKhaiThacBaoCao);
					}
				}
				et.commit();
				return htPhamViKhaiThacId;
			} catch (Exception ex) {
				Utils.rollback(et);
				return 0;
			}
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * merge copies the given state onto a managed instance, inserting it when no matching row
	 * exists, then commits; true on success, false after a rollback.
	 */
	@Override
	public boolean update(HtPhamViKhaiThac htPhamViKhaiThac) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			EntityTransaction et = em.getTransaction();
			try {
				et.begin();

				em.merge(htPhamViKhaiThac);
				et.commit();
				return true;
			} catch (Exception ex) {
				Utils.rollback(et);
				return false;
			}
		} finally {
			Utils.close(em);
		}
	}

	/**
	 * Returns the parent records reached through HtPhamViKhaiThacCongTy rows, filtered by parent
	 * id (skipped when null or 0) and by the ids of ctdcList (skipped when it is empty). A parent
	 * linked by several matching rows appears once per row. Returns an empty list, not null, when
	 * nothing matches. ctdcList must not be null, as it is iterated before any check.
	 */
	@Override
	public List<HtPhamViKhaiThac> getByHtPhamViKhaiThacId(Integer htPhamViKhaiThacId, List<CTDCThongTinCoSo> ctdcList) {
		EntityManager em = null;
		try {
			List<Integer> ctdcIdList = new ArrayList<Integer>();
			for(CTDCThongTinCoSo ttcs: ctdcList) {
				ctdcIdList.add(ttcs.getId());
			}
			
            em = emf.createEntityManager();
            StringBuilder sbData = new StringBuilder();
            sbData = sbData.append("select o from HtPhamViKhaiThacCongTy e  join HtPhamViKhaiThac o WHERE e.htPhamViKhaiThacId = o.id ");
            if(htPhamViKhaiThacId != null && htPhamViKhaiThacId != 0){
                sbData = sbData.append(" and e.htPhamViKhaiThacId = :htPhamViKhaiThacId");
            }
            if(ctdcIdList != null && ctdcIdList.size()>0) {
            	sbData = sbData.append(" and e.ctdcThongTinCoSoId in :ctdcIdList");
            }
            Query query = em.createQuery(sbData.toString());
            if(htPhamViKhaiThacId != null && htPhamViKhaiThacId != 0){
                query.setParameter("htPhamViKhaiThacId", htPhamViKhaiThacId);
            }
            if(ctdcIdList != null && ctdcIdList.size()>0) {
            	query.setParameter("ctdcIdList", ctdcIdList);
            }
            return query.getResultList();
        } finally {
            Utils.close(em);
        }
	}

	/**
	 * Same query as getById, including null on no match, but with a typed result list.
	 */
	@Override
	public List<HtPhamViKhaiThac> getPVKT(int htPhamViKhaiThacId, int sysUserId) {
		EntityManager em = null;
		try {
			em = emf.createEntityManager();
			StringBuilder sbData = new StringBuilder();
			sbData.append("select e from HtPhamViKhaiThac as e join fetch e.sysUser where 1 = 1 ");
			if (htPhamViKhaiThacId != 0) {
				sbData.append(" and e.id = :htPhamViKhaiThacId");
			}
			if (sysUserId != 0) {
				sbData.append(" and e.sysUserId = :sysUserId ");
			}

			Query query = em.createQuery(sbData.toString());
			if (htPhamViKhaiThacId != 0) {
				query.setParameter("htPhamViKhaiThacId", htPhamViKhaiThacId);
			}
			if (sysUserId != 0) {
				query.setParameter("sysUserId", sysUserId);
			}
			List<HtPhamViKhaiThac> list = query.getResultList();
			if (!list.isEmpty()) {
				return list;
			}
		} finally {
			Utils.close(em);
		}
		return null;
	}

}
