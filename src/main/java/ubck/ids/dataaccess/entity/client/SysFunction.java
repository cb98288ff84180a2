/*
 * Declares a serializable function record with two String names, an Integer parent id, a path, a
 * Date, an int role value and two Integer values.
 */
package ubck.ids.dataaccess.entity.client;

import java.io.Serializable;
import java.util.Date;

public interface SysFunction extends Serializable {

	int getId();

	void setId(int id);

	String getFunctionName();

	void setFunctionName(String functionName);

	String getFunctionNameEn();

	void setFunctionNameEn(String functionNameEn);

	/**
	 * parentId is Integer and may be null, unlike the primitive int id and functionRole.
	 */
	Integer getParentId();

	void setParentId(Integer parentId);

	Date getDateModified();

	void setDateModified(Date dateModified);

	String getFunctionPath();

	void setFunctionPath(String functionPath);

	int getFunctionRole();

	void setFunctionRole(int functionRole);

	Integer getStt();

	void setStt(Integer stt);

	Integer getIsCTDC();

	void setIsCTDC(Integer isCTDC);

}
