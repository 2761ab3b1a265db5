/*
 * Plain holder for four strings describing an app entry: thumbnail, description, title and package
 * name. Each field starts null and changes only through its setter.
 */
package unnamed;

public class AppInfo {
	private String thumb;
	private String desc;
	private String title;
	private String packageName;

	public String getDesc() {
		return desc;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getThumb() {
		return thumb;
	}

	public String getTitle() {
		return title;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
