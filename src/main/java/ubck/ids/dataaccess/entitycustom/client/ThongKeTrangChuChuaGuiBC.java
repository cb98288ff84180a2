package ubck.ids.dataaccess.entitycustom.client;

import java.io.Serializable;

/**
 * Serializable accessor contract for one row holding tenCongTy and nine primitive boolean flags,
 * so each flag is true or false and never null.
 */
public interface ThongKeTrangChuChuaGuiBC extends Serializable {

	String getTenCongTy();

	void setTenCongTy(String tenCongTy);

	/**
	 * The is-prefixed getters follow the JavaBeans boolean form, giving property names such as
	 * bBaoCaoTcNam with the leading b kept.
	 */
	boolean isbBaoCaoTcNam();

	void setbBaoCaoTcNam(boolean bBaoCaoTcNam);

	boolean isbBaoCaoTcBanNien();

	void setbBaoCaoTcBanNien(boolean bBaoCaoTcBanNien);

	boolean isbBaoCaoTcQuy1();

	void setbBaoCaoTcQuy1(boolean bBaoCaoTcQuy1);

	boolean isbBaoCaoTcQuy2();

	void setbBaoCaoTcQuy2(boolean bBaoCaoTcQuy2);

	boolean isbBaoCaoTcQuy3();

	void setbBaoCaoTcQuy3(boolean bBaoCaoTcQuy3);

	boolean isbBaoCaoTcQuy4();

	void setbBaoCaoTcQuy4(boolean bBaoCaoTcQuy4);

	boolean isbBaoCaoThuongNien();

	void setbBaoCaoThuongNien(boolean bBaoCaoThuongNien);

	boolean isbBaoCaoQuanTri();

	void setbBaoCaoQuanTri(boolean bBaoCaoQuanTri);

	boolean isbBaoCaoTcNamKiemToan();

	void setbBaoCaoTcNamKiemToan(boolean bBaoCaoTcNamKiemToan);

}
