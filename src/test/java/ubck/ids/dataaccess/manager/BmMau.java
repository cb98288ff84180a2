package ubck.ids.dataaccess.manager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import ubck.ids.dataaccess.IdsContainer;
import ubck.ids.dataaccess.entity.BmBaoCaoCTImpl;
import ubck.ids.dataaccess.entity.BmBaoCaoCotImpl;
import ubck.ids.dataaccess.entity.BmBaoCaoHangImpl;
import ubck.ids.dataaccess.entity.BmBaoCaoImpl;
import ubck.ids.dataaccess.entity.BmSheetImpl;
import ubck.ids.dataaccess.entity.DmChiTieuImpl;
import ubck.ids.dataaccess.entity.client.BmBaoCao;
import ubck.ids.dataaccess.entity.client.BmBaoCaoCT;
import ubck.ids.dataaccess.entity.client.BmBaoCaoCot;
import ubck.ids.dataaccess.entity.client.BmBaoCaoHang;
import ubck.ids.dataaccess.entity.client.BmSheet;
import ubck.ids.dataaccess.entity.client.DmChiTieu;
import ubck.ids.dataaccess.manager.client.BmBaoCaoCTManager;
import ubck.ids.dataaccess.manager.client.BmBaoCaoCotManager;
import ubck.ids.dataaccess.manager.client.BmBaoCaoHangManager;
import ubck.ids.dataaccess.manager.client.BmBaoCaoManager;
import ubck.ids.dataaccess.manager.client.BmSheetManager;
import ubck.ids.dataaccess.manager.client.DmChiTieuManager;

/** One small template (sheet, row, column, indicator, cell) stored through the beans, codes prefixed by ma. */
final class BmMau {

	static final BmBaoCaoManager BM = IdsContainer.lookup("BmBaoCaoManagerImpl", BmBaoCaoManager.class);
	static final BmBaoCaoHangManager HANG = IdsContainer.lookup("BmBaoCaoHangManagerImpl", BmBaoCaoHangManager.class);
	static final BmBaoCaoCTManager CT = IdsContainer.lookup("BmBaoCaoCTManagerImpl", BmBaoCaoCTManager.class);

	final BmBaoCao bm;
	final BmSheet sheet;
	final BmBaoCaoHang hang;
	final BmBaoCaoCot cot;
	final DmChiTieu chiTieu;
	final BmBaoCaoCT ct;

	static BmBaoCao baoCao(String ma, int loaiBaoCao, Integer nhomBaoCao, Integer nhomBaoCaoCongTy) throws Exception {
		BmBaoCao b = new BmBaoCaoImpl();
		b.setMaBaoCao(ma);
		b.setTenBaoCao("Bieu mau " + ma);
		b.setLoaiBaoCao(loaiBaoCao);
		b.setNhomBaoCao(nhomBaoCao);
		b.setNhomBaoCaoCongTy(nhomBaoCaoCongTy);
		b.setSuDung(1);
		b.setNgayCapNhat(new Date());
		BmBaoCao saved = BM.insert(b);
		assertNotNull(saved);
		return saved;
	}

	BmMau(String ma) throws Exception {
		bm = baoCao(ma, 0, 1, null);
		BmSheet s = new BmSheetImpl();
		s.setBmBaoCaoId(bm.getId());
		s.setMaSheet(ma + "S");
		s.setTenSheet("Sheet " + ma);
		s.setTieuDeChinh("Tieu de");
		s.setNgayCapNhat(new Date());
		BmSheetManager sheets = IdsContainer.lookup("BmSheetManagerImpl", BmSheetManager.class);
		assertTrue(sheets.insert(s));
		sheet = sheets.getAll(bm.getId()).get(0);

		hang = hang(ma + "H", 1);
		BmBaoCaoCot c = new BmBaoCaoCotImpl();
		c.setBmBaoCaoId(bm.getId());
		c.setBmSheetId(sheet.getId());
		c.setMaCot(ma + "C");
		c.setTenCot("Cot " + ma);
		c.setNgayCapNhat(new Date());
		BmBaoCaoCotManager cots = IdsContainer.lookup("BmBaoCaoCotManagerImpl", BmBaoCaoCotManager.class);
		assertTrue(cots.insert(c));
		cot = cots.getAll(sheet.getId()).get(0);

		DmChiTieu t = new DmChiTieuImpl();
		t.setMaChiTieu(ma + "T");
		t.setTenChiTieu("Chi tieu " + ma);
		t.setIsLap(1);
		t.setNgayCapNhat(new Date());
		DmChiTieuManager chiTieus = IdsContainer.lookup("DmChiTieuManagerImpl", DmChiTieuManager.class);
		assertTrue(chiTieus.insert(t));
		chiTieu = (DmChiTieu) chiTieus.search(ma + "T", null, null, null, null, 0, 1).getItems().get(0);
		ct = ct(hang.getId(), null);
	}

	BmBaoCaoHang hang(String maHang, int sapXep) {
		BmBaoCaoHang h = new BmBaoCaoHangImpl();
		h.setBmBaoCaoId(bm.getId());
		h.setBmSheetId(sheet.getId());
		h.setMaHang(maHang);
		h.setTenHang("Hang " + maHang);
		h.setSapXep(sapXep);
		h.setNgayCapNhat(new Date());
		assertTrue(HANG.insert(h));
		return (BmBaoCaoHang) HANG.search(maHang, null, null, null, 0, 1).getItems().get(0);
	}

	BmBaoCaoCT ct(Integer hangId, String giaTriMacDinh) {
		BmBaoCaoCT c = new BmBaoCaoCTImpl();
		c.setBmBaoCaoId(bm.getId());
		c.setBmSheetId(sheet.getId());
		c.setBmBaoCaoHangId(hangId);
		c.setBmBaoCaoCotId(cot.getId());
		c.setDmChiTieuId(chiTieu.getId());
		c.setGiaTriMacDinh(giaTriMacDinh);
		c.setNgayCapNhat(new Date());
		BmBaoCaoCT saved = CT.insert(c);
		assertNotNull(saved);
		return saved;
	}

}
