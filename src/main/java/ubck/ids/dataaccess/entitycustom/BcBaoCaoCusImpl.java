/*
 * Holds one row of report data behind the BcBaoCaoCus interface as plain fields with no logic.
 * Every getter returns its field as stored and every setter overwrites it, so the object carries
 * whatever a caller fills in, unchecked and unconverted.
 */
package ubck.ids.dataaccess.entitycustom;

import java.util.Date;

import ubck.ids.dataaccess.entitycustom.client.BcBaoCaoCus;

public class BcBaoCaoCusImpl implements BcBaoCaoCus{
	/**
	 * Primitive int, so an instance that was never filled in reports 0 here rather than null, and
	 * callers cannot tell an unset id from a real id of 0.
	 */
	private int id;
	/**
	 * Boxed Integer, unlike id, so it can stay null when no value is set; ctdcThongTinCoSoId
	 * behaves the same way.
	 */
	private Integer bmBaoCaoId;
	private String tenBaoCao;
	private String maBaoCao;
	private Integer ctdcThongTinCoSoId;
	private String tenCongTy;
	/**
	 * Kept as a String apart from the Date in thoiGianGui; the two are set independently and
	 * nothing keeps them in step.
	 */
	private String thoiDiemGui;
	private String tenNguoiGui;
	private String dienThoai;
	private String email;
	private Date thoiGianGui;
	/**
	 * Primitive int that reads 0 until setTrangThai is called.
	 */
	private int trangThai;
	private String fileToanVan;
	@Override
	public int getId() {
		return id;
	}
	@Override
	public void setId(int id) {
		this.id = id;
	}
	@Override
	public Integer getBmBaoCaoId() {
		return bmBaoCaoId;
	}
	@Override
	public void setBmBaoCaoId(Integer bmBaoCaoId) {
		this.bmBaoCaoId = bmBaoCaoId;
	}
	@Override
	public String getTenBaoCao() {
		return tenBaoCao;
	}
	@Override
	public void setTenBaoCao(String tenBaoCao) {
		this.tenBaoCao = tenBaoCao;
	}
	@Override
	public String getMaBaoCao() {
		return maBaoCao;
	}
	@Override
	public void setMaBaoCao(String maBaoCao) {
		this.maBaoCao = maBaoCao;
	}
	@Override
	public Integer getCtdcThongTinCoSoId() {
		return ctdcThongTinCoSoId;
	}
	@Override
	public void setCtdcThongTinCoSoId(Integer ctdcThongTinCoSoId) {
		this.ctdcThongTinCoSoId = ctdcThongTinCoSoId;
	}
	@Override
	public String getTenCongTy() {
		return tenCongTy;
	}
	@Override
	public void setTenCongTy(String tenCongTy) {
		this.tenCongTy = tenCongTy;
	}
	@Override
	public String getThoiDiemGui() {
		return thoiDiemGui;
	}
	@Override
	public void setThoiDiemGui(String thoiDiemGui) {
		this.thoiDiemGui = thoiDiemGui;
	}
	@Override
	public String getTenNguoiGui() {
		return tenNguoiGui;
	}
	@Override
	public void setTenNguoiGui(String tenNguoiGui) {
		this.tenNguoiGui = tenNguoiGui;
	}
	@Override
	public String getDienThoai() {
		return dienThoai;
	}
	@Override
	public void setDienThoai(String dienThoai) {
		this.dienThoai = dienThoai;
	}
	@Override
	public String getEmail() {
		return email;
	}
	@Override
	public void setEmail(String email) {
		this.email = email;
	}
	@Override
	public Date getThoiGianGui() {
		return thoiGianGui;
	}
	@Override
	public void setThoiGianGui(Date thoiGianGui) {
		this.thoiGianGui = thoiGianGui;
	}
	@Override
	public int getTrangThai() {
		return trangThai;
	}
	@Override
	public void setTrangThai(int trangThai) {
		this.trangThai = trangThai;
	}
	@Override
	public String getFileToanVan() {
		return fileToanVan;
	}
	@Override
	public void setFileToanVan(String fileToanVan) {
		this.fileToanVan = fileToanVan;
	}
}
