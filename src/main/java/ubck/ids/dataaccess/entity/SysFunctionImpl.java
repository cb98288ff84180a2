/*
 * Maps a row of SYS_FUNCTION with two name columns, an optional parent id, a path, an integer
 * role, an order number and an IS_CTDC column. PARENT_ID is a plain Integer rather than an
 * association, so no parent object is loaded with a row. equals and hashCode depend only on id, so
 * two instances loaded separately for the same row compare equal. HtNhatKyImpl refers to this
 * entity through SYS_FUNCTION_ID.
 */
package ubck.ids.dataaccess.entity;

import java.util.Date;

import javax.persistence.Cacheable;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import ubck.ids.dataaccess.entity.client.SysFunction;

@Entity(name = "SysFunction")
@Table(name = "SYS_FUNCTION")
@Cacheable(false)
public class SysFunctionImpl implements SysFunction {

	private static final long serialVersionUID = 1L;

	/**
	 * Sequence SYS_FUNCTION_ID_SEQ supplies one id per insert, and the int stays 0 before persist.
	 */
	@Id
	@SequenceGenerator(name = "SYS_FUNCTION_ID_GENERATOR", sequenceName = "SYS_FUNCTION_ID_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SYS_FUNCTION_ID_GENERATOR")
	private int	id;
	
	@Column(name = "FUNCTION_NAME", length = 250, nullable = false)
	private String	functionName;
	
	@Column(name = "FUNCTION_NAME_EN", length = 250, nullable = false)
	private String	functionNameEn;
	
	/**
	 * A null PARENT_ID means the row has no parent link, and this class does not check the value
	 * against existing ids.
	 */
	@Column(name = "PARENT_ID", nullable = true, precision = 9, scale = 0)
	private Integer	parentId;

	@Column(name = "DATE_MODIFIED", nullable = false)
	private Date	dateModified;
	
	@Column(name = "FUNCTION_PATH", length = 500, nullable = true)
	private String functionPath;
	
	/**
	 * FUNCTION_ROLE is a primitive int, so an unset role is written as 0, not null.
	 */
	@Column(name = "FUNCTION_ROLE", nullable = false, precision = 9, scale = 0)
	private int functionRole;
	
	@Column(name = "STT", nullable = true, precision = 9, scale = 0)
	private Integer stt;
	
	@Column(name = "IS_CTDC", nullable = true, precision = 9, scale = 0)
	private Integer isCTDC;
	
	/**
	 * The hash is built from id alone as 31 * 1 + id, so id 5 hashes to 36, which matches equals
	 * because both use only id.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + id;
		return result;
	}

	/**
	 * Two instances are equal when they have the same runtime class and the same id, and all other
	 * fields are ignored, so two objects with id 7 and different names are equal. Because of the
	 * getClass check, an instance of a subclass never equals a plain SysFunctionImpl.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		SysFunctionImpl other = (SysFunctionImpl) obj;
		if (id != other.id)
			return false;
		return true;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getFunctionName() {
		return functionName;
	}

	public void setFunctionName(String functionName) {
		this.functionName = functionName;
	}

	public String getFunctionNameEn() {
		return functionNameEn;
	}

	public void setFunctionNameEn(String functionNameEn) {
		this.functionNameEn = functionNameEn;
	}

	public Integer getParentId() {
		return parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public Date getDateModified() {
		return dateModified;
	}

	public void setDateModified(Date dateModified) {
		this.dateModified = dateModified;
	}

	public String getFunctionPath() {
		return functionPath;
	}

	public void setFunctionPath(String functionPath) {
		this.functionPath = functionPath;
	}

	public int getFunctionRole() {
		return functionRole;
	}

	public void setFunctionRole(int functionRole) {
		this.functionRole = functionRole;
	}

	public Integer getStt() {
		return stt;
	}

	public void setStt(Integer stt) {
		this.stt = stt;
	}

	public Integer getIsCTDC() {
		return isCTDC;
	}

	public void setIsCTDC(Integer isCTDC) {
		this.isCTDC = isCTDC;
	}
}
