package com.solbenor.lessonsinlife.Database;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class NoficationUrlDetails implements Serializable {
	
	private static final long serialVersionUID = -222864131214757024L;

	public static final String ID_FIELD = "student_id";
	
	@DatabaseField( generatedId = true,columnName = ID_FIELD)
	public int studentId;
	@DatabaseField(columnName = "url")
	public String url;
	@DatabaseField(columnName = "type")
	public String type;

	/**
	 * ORMLite needs a no-argument constructor to create instances when reading rows.
	 */
	public NoficationUrlDetails() {

	}

	public NoficationUrlDetails(String url, String type) {
		this.url = url;
		this.type = type;
	}

}
