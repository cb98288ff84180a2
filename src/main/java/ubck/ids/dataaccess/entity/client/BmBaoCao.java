/*
 * Declares a Serializable contract for a report template. It holds code, name, legal-basis and
 * description text, an attachment, version information, grouping and input-mode integers, and the
 * list of its BmBaoCaoCT entries. Numeric flags are Integer where they may be absent and int where
 * they are always set.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.List;

public interface BmBaoCao extends Serializable {

	Integer getTuDongDuyet();

	void setTuDongDuyet(Integer tuDongDuyet);

	Integer getIsQHeBaoCaoTaiChinh();

	void setIsQHeBaoCaoTaiChinh(Integer isQHeBaoCaoTaiChinh);

	/**
	 * Primitive int, so the id, type and usage value are never null.
	 */
	int getId();

	void setId(int id);

	String getMaBaoCao();

	/**
	 * Declares the checked UnsupportedEncodingException, as do the setters for tenBaoCao,
	 * canCuPhapLy and moTa, so every caller must catch or rethrow it.
	 */
	void setMaBaoCao(String maBaoCao) throws UnsupportedEncodingException;

	String getTenBaoCao();

	void setTenBaoCao(String tenBaoCao) throws UnsupportedEncodingException;

	int getLoaiBaoCao();

	void setLoaiBaoCao(int loaiBaoCao);

	int getSuDung();

	void setSuDung(int suDung);

	String getCanCuPhapLy();

	void setCanCuPhapLy(String canCuPhapLy) throws UnsupportedEncodingException;

	String getTepDinhKem();

	void setTepDinhKem(String tepDinhKem);

	Integer getIsTrichYeu();

	void setIsTrichYeu(Integer isTrichYeu);

	String getPhienBan();

	void setPhienBan(String phienBan);

	Date getNgayPhienBan();

	void setNgayPhienBan(Date ngayPhienBan);

	Integer getNguoiTao();

	void setNguoiTao(Integer nguoiTao);

	Date getNgayTao();

	void setNgayTao(Date ngayTao);

	String getMoTa();

	void setMoTa(String moTa) throws UnsupportedEncodingException;

	Date getNgayCapNhat();

	void setNgayCapNhat(Date ngayCapNhat);

	Integer getNhomBaoCao();

	void setNhomBaoCao(Integer nhomBaoCao);

	Integer getNhomBaoCaoCongTy();

	void setNhomBaoCaoCongTy(Integer nhomBaoCaoCongTy);

	Integer getPhuongThucNhap();

	void setPhuongThucNhap(Integer phuongThucNhap);

	/**
	 * Gives the template's entries as BmBaoCaoCT objects; whether the list can be null is left to
	 * the implementation.
	 */
	List<BmBaoCaoCT> getLstBmBaoCaoCt();

	void setLstBmBaoCaoCt(List<BmBaoCaoCT> lstBmBaoCaoCt);

	Integer getBcDinhKyThongKe();

	void setBcDinhKyThongKe(Integer bcDinhKyThongKe);

	/**
	 * A Boolean form of bcDinhKyThongKe with no matching setter; how it is derived depends on the
	 * implementation.
	 */
	Boolean getBcDinhKyThongKeBoolean();

}
