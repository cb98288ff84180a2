/*
 * Maps one row of table CTDC_CO_DONG to a JPA entity with text, date and numeric columns, several
 * *_ID columns kept as raw Integers, and two lists of child rows. The entity has a parent
 * CTDCThongTinCoSoImpl, reached through its own CTDC_THONG_TIN_CO_SO_ID column. Its children are
 * CTDCCDChucVuImpl and CTDCCDGiayToImpl rows, whose CTDC_CO_DONG_ID column points back here. JPA
 * treats every relation in this class as read-only, so a link is changed by writing an Integer
 * foreign-key field: on this row for the parent, and on each child row for the lists. The
 * interface-typed accessors cast between the client interfaces and the Impl classes.
 */
package ubck.ids.dataaccess.entity;

import java.util.Date;
import java.util.List;

import javax.persistence.Cacheable;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import ubck.ids.dataaccess.entity.client.CTDCCDChucVu;
import ubck.ids.dataaccess.entity.client.CTDCCDGiayTo;
import ubck.ids.dataaccess.entity.client.CTDCCoDong;
import ubck.ids.dataaccess.entity.client.CTDCThongTinCoSo;

@Entity(name="CTDCCoDong")
@Table(name="CTDC_CO_DONG")
@Cacheable(false)
public class CTDCCoDongImpl implements CTDCCoDong
{
	private static final long serialVersionUID = 1L;

	/**
	 * Generated from CTDC_CO_DONG_SEQ, one value per insert. Child rows can take this id as their
	 * cTDCCoDongId only after it is assigned, and before that it is 0.
	 */
	@Id
	@SequenceGenerator(name="CTDC_CO_DONG_ID_GENERATOR", sequenceName="CTDC_CO_DONG_SEQ" , allocationSize=1)
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="CTDC_CO_DONG_ID_GENERATOR")
	private		int				id;
	
	
	/**
	 * Writable side of the parent link. ctdcThongTinCoSo below reads the same column but never
	 * writes it, so change the parent here.
	 */
	@Column(name = "CTDC_THONG_TIN_CO_SO_ID"	, nullable = false, length = 9	)
	private		Integer			cTDCThongTinCoSoId;			
	
	@ManyToOne
	@JoinColumn(insertable = false, updatable = false, name = "CTDC_THONG_TIN_CO_SO_ID", referencedColumnName = "ID")
	private		CTDCThongTinCoSoImpl ctdcThongTinCoSo;
	
	@Column(name = "HO_TEN"						, nullable = false, length = 250)
	private		String			hoTen;						
	
	@Column(name = "SO_CMND"						, nullable = false, length = 100)
	private		String			soCMND;						
	
	@Column(name = "NGAY_CAP"						, nullable = false				)
	private		Date			ngayCap;					
	
	@Column(name = "NOI_CAP"						, nullable = false, length = 2048	)
	private		String			noiCap;						
	
	@Column(name = "LOAI_CO_DONG"				, nullable = false, length = 250)
	private		String			loaiCoDong;					
	
	@Column(name = "NGAY_SINH"					, nullable = false				)
	private		Date			ngaySinh;					
	
	@Column(name = "GIOI_TINH"					, nullable = false, length = 9	)
	private		Integer			gioiTinh;					
	
	@Column(name = "DM_QUOC_GIA_ID"				, nullable = false, length = 9	)
	private		Integer			dMQuocGia;					
	
	@Column(name = "DIEN_THOAI"					, nullable = false, length = 20	)
	private		String			dienThoai;					
	
	@Column(name = "FAX"							, nullable = false, length = 20	)
	private		String			fax;						
	
	@Column(name = "DIA_CHI"						, nullable = false, length = 2048	)
	private		String			diaChi;						
	
	@Column(name = "DM_TRINH_DO_ID"				, nullable = false, length = 9	)
	private		Integer			dMTrinhDoId;				
	
	@Column(name = "TINH_TRANG"					, nullable = false, length = 9	)
	private		Integer			tinhTrang;					
	
	@Column(name = "LOAI_HINH"					, nullable = false, length = 9	)
	private		Integer			loaiHinh;					
	
	/**
	 * The two SL_ fields and the two ID_PCOM fields are primitive long, so an unset value is
	 * written as 0 and never as null. tLNamGiu is a Double and may stay null in memory.
	 */
	@Column(name = "SL_NAM_GIU"					, nullable = false, length = 18	)
	private		long			sLNamGiu;					
	
	@Column(name = "TL_NAM_GIU"					, nullable = false, length = 18	)
	private		Double			tLNamGiu;					
	
	@Column(name = "SL_DUOC_GIAO_DICH"			, nullable = false, length = 18	)
	private		long			sLDuocGiaoDich;				
	
	@Column(name = "ANH_DAI_DIEN"				, nullable = false, length = 4000	)
	private		String	 		anhDaiDien;
	
	@Column(name = "ID_PCOMMANAGER"				, nullable = false, length = 18	)
	private		long 			id_PComManager;				
	
	@Column(name = "ID_PCOMSHAREHOLDER"			, nullable = false, length = 18	)
	private		long 			id_PComShareHolder;			
	
	@Column(name = "NGAY_CAP_NHAT"				, nullable = false				)
	private		Date			ngayCapNhat;
	
	@Column(name = "NHOM_CO_DONG"				, nullable = false, length = 20 )
	private		String			nhomCoDong;

	/**
	 * One-to-many with the join column on CTDC_CD_CHUC_VU. Because it is neither insertable nor
	 * updatable, adding to or removing from this list never changes a child's CTDC_CO_DONG_ID.
	 * LAZY loads the list on first access, which needs the persistence context that loaded this
	 * row to still be open.
	 */
	@OneToMany(fetch = FetchType.LAZY)
	@JoinColumn(insertable = false, updatable = false, name = "CTDC_CO_DONG_ID", referencedColumnName = "ID")
	private		List<CTDCCDChucVuImpl> lstCTDCCDChucVu;
	/**
	 * Same mapping for CTDC_CD_GIAY_TO rows. Each child's cTDCCoDongId is the only field JPA
	 * writes for this link.
	 */
	@OneToMany(fetch = FetchType.LAZY)
	@JoinColumn(insertable = false, updatable = false, name = "CTDC_CO_DONG_ID", referencedColumnName = "ID")
	private		List<CTDCCDGiayToImpl> lstCTDCCDGiayTo;
	
	
	public CTDCCoDongImpl()
	{
		
	}
	
	public CTDCThongTinCoSo getCtdcThongTinCoSo() {
		return ctdcThongTinCoSo;
	}
	/**
	 * The cast accepts only CTDCThongTinCoSoImpl or null. The stored parent comes from
	 * cTDCThongTinCoSoId, not from this object.
	 */
	public void setCtdcThongTinCoSo(CTDCThongTinCoSo ctdcThongTinCoSo) {
		this.ctdcThongTinCoSo = (CTDCThongTinCoSoImpl) ctdcThongTinCoSo;
	}
	@Override
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public Integer getcTDCThongTinCoSoId() {
		return cTDCThongTinCoSoId;
	}
	public void setcTDCThongTinCoSoId(Integer cTDCThongTinCoSoId) {
		this.cTDCThongTinCoSoId = cTDCThongTinCoSoId;
	}
	public String getHoTen() {
		return hoTen;
	}
	public void setHoTen(String hoTen) {
		this.hoTen = hoTen;
	}
	public String getSoCMND() {
		return soCMND;
	}
	public void setSoCMND(String soCMND) {
		this.soCMND = soCMND;
	}
	public Date getNgayCap() {
		return ngayCap;
	}
	public void setNgayCap(Date ngayCap) {
		this.ngayCap = ngayCap;
	}
	public String getNoiCap() {
		return noiCap;
	}
	public void setNoiCap(String noiCap) {
		this.noiCap = noiCap;
	}
	public String getLoaiCoDong() {
		return loaiCoDong;
	}
	public void setLoaiCoDong(String loaiCoDong) {
		this.loaiCoDong = loaiCoDong;
	}
	public Date getNgaySinh() {
		return ngaySinh;
	}
	public void setNgaySinh(Date ngaySinh) {
		this.ngaySinh = ngaySinh;
	}
	public Integer getGioiTinh() {
		return gioiTinh;
	}
	public void setGioiTinh(Integer gioiTinh) {
		this.gioiTinh = gioiTinh;
	}
	public Integer getdMQuocGia() {
		return dMQuocGia;
	}
	public void setdMQuocGia(Integer dMQuocGia) {
		this.dMQuocGia = dMQuocGia;
	}
	public String getDienThoai() {
		return dienThoai;
	}
	public void setDienThoai(String dienThoai) {
		this.dienThoai = dienThoai;
	}
	public String getFax() {
		return fax;
	}
	public void setFax(String fax) {
		this.fax = fax;
	}
	public String getDiaChi() {
		return diaChi;
	}
	public void setDiaChi(String diaChi) {
		this.diaChi = diaChi;
	}
	public Integer getdMTrinhDoId() {
		return dMTrinhDoId;
	}
	public void setdMTrinhDoId(Integer dMTrinhDoId) {
		this.dMTrinhDoId = dMTrinhDoId;
	}
	public Integer getTinhTrang() {
		return tinhTrang;
	}
	public void setTinhTrang(Integer tinhTrang) {
		this.tinhTrang = tinhTrang;
	}
	public Integer getLoaiHinh() {
		return loaiHinh;
	}
	public void setLoaiHinh(Integer loaiHinh) {
		this.loaiHinh = loaiHinh;
	}
	public long getsLNamGiu() {
		return sLNamGiu;
	}
	public void setsLNamGiu(long sLNamGiu) {
		this.sLNamGiu = sLNamGiu;
	}
	public Double gettLNamGiu() {
		return tLNamGiu;
	}
	public void settLNamGiu(Double tLNamGiu) {
		this.tLNamGiu = tLNamGiu;
	}
	public long getsLDuocGiaoDich() {
		return sLDuocGiaoDich;
	}
	public void setsLDuocGiaoDich(long sLDuocGiaoDich) {
		this.sLDuocGiaoDich = sLDuocGiaoDich;
	}

	public Date getNgayCapNhat() {
		return ngayCapNhat;
	}


	public String getAnhDaiDien() {
		return anhDaiDien;
	}

	public void setAnhDaiDien(String anhDaiDien) {
		this.anhDaiDien = anhDaiDien;
	}

	public long getId_PComManager() {
		return id_PComManager;
	}
	public void setId_PComManager(long id_PComManager) {
		this.id_PComManager = id_PComManager;
	}
	public long getId_PComShareHolder() {
		return id_PComShareHolder;
	}
	public void setId_PComShareHolder(long id_PComShareHolder) {
		this.id_PComShareHolder = id_PComShareHolder;
	}

	public void setNgayCapNhat(Date ngayCapNhat) {
		this.ngayCapNhat = ngayCapNhat;
	}


	public String getNhomCoDong() 
	{
		return nhomCoDong;
	}
	public void setNhomCoDong(String nhomCoDong) 
	{
		this.nhomCoDong = nhomCoDong;
	}

	/**
	 * Returns the list itself, not a copy, viewed as the interface type through an unchecked cast
	 * over List<?>. No element is converted or checked. Calling it on an unloaded lazy list
	 * triggers the load.
	 */
	public List<CTDCCDChucVu> getLstCTDCCDChucVu() {
		return (List<CTDCCDChucVu>) (List<?>)lstCTDCCDChucVu;
	}

	/**
	 * Stores the caller's list as it is. Generics are erased, so a list holding some other
	 * CTDCCDChucVu implementation is accepted here and fails only later, with ClassCastException,
	 * where an element is used as CTDCCDChucVuImpl. Replacing the list does not move any child row
	 * to this parent.
	 */
	public void setLstCTDCCDChucVu(List<CTDCCDChucVu> lstCTDCCDChucVu) {
		this.lstCTDCCDChucVu = (List<CTDCCDChucVuImpl>) (List<?>) lstCTDCCDChucVu;
	}

	/**
	 * Same unchecked view as getLstCTDCCDChucVu. Changes made through the returned list are
	 * changes to this entity's own list.
	 */
	public List<CTDCCDGiayTo> getLstCTDCCDGiayTo() {
		return (List<CTDCCDGiayTo>) (List<?>)lstCTDCCDGiayTo;
	}

	/**
	 * Same rule as setLstCTDCCDChucVu. The elements must really be CTDCCDGiayToImpl, and setting
	 * the list does not write any child's CTDC_CO_DONG_ID.
	 */
	public void setLstCTDCCDGiayTo(List<CTDCCDGiayTo> lstCTDCCDGiayTo) {
		this.lstCTDCCDGiayTo = (List<CTDCCDGiayToImpl>) (List<?>) lstCTDCCDGiayTo;
	}
}
