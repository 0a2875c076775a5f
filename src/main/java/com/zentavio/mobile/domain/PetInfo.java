/*
 * Describes one pet as public data: twenty fields, each with a get/set pair that passes the value
 * through unchanged, so no rule about codes or prices is enforced here.
 */
package com.zentavio.mobile.domain;

public class PetInfo {

	public int type	;//否	int	 1:猫，2:狗，3:其他
	public int pid		;//否	int	     编号
	public String cover_image;//		封面图片
	public String age_desc;//	年龄描述
	/**
	 * gender and is_sterilize are separate fields; nothing here keeps them consistent, so a caller
	 * setting one must set the other if the codes in the comments are to agree.
	 */
	public int gender		;//	性别。1雌 2雄，-1未绝育雌，-2未绝育雄
	public String species_name;//	种属名
	public String pet_level;	//宠物等级
	public String parasite_desc;//		驱虫状况描述
	public String vaccine_desc;//		疫苗状况描述
	public int is_sterilize;//		是否绝育。0未绝育 1已绝育
	public String adopt_source_desc;// 服务描述
	public String adopt_price_desc;//		寄养价格描述
	/**
	 * A double, so a value such as 0.1 is held only approximately in binary; any display should
	 * round it explicitly.
	 */
	public double deposit_price;//			定金比例
	/**
	 * An int used as a flag; setIs_deposit_only stores any int, not just 0 or 1.
	 */
	public int is_deposit_only;	//仅支付定金
	/**
	 * birthday is a String while age_desc is separate text, so nothing here derives one from the
	 * other.
	 */
	public String birthday		;//否			生日
	public int is_sell			;//否	int	     	发布状态。0:不在售 1:在售
	/**
	 * Like deposit_price, a double; arithmetic such as summing several prices can pick up rounding
	 * error in the last digits.
	 */
	public double sell_price		;//否		标价（单位为：元）
	/**
	 * branch_id and shop_id are independent ints that default to 0 when unset.
	 */
	public int branch_id		;//否	int		分店id
	public int shop_id			;//否	int		酒店id
	/**
	 * adopt_source and adopt_source_desc are two distinct Strings with their own accessors.
	 */
	public String adopt_source	;//否		收养来源
	
	public String getAdopt_price_desc() {
		return adopt_price_desc;
	}
	public void setAdopt_price_desc(String adopt_price_desc) {
		this.adopt_price_desc = adopt_price_desc;
	}
	public String getAdopt_source() {
		return adopt_source;
	}
	public void setAdopt_source(String adopt_source) {
		this.adopt_source = adopt_source;
	}
	public String getAdopt_source_desc() {
		return adopt_source_desc;
	}
	public void setAdopt_source_desc(String adopt_source_desc) {
		this.adopt_source_desc = adopt_source_desc;
	}
	public String getAge_desc() {
		return age_desc;
	}
	public void setAge_desc(String age_desc) {
		this.age_desc = age_desc;
	}
	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public int getBranch_id() {
		return branch_id;
	}
	public void setBranch_id(int branch_id) {
		this.branch_id = branch_id;
	}
	public String getCover_image() {
		return cover_image;
	}
	public void setCover_image(String cover_image) {
		this.cover_image = cover_image;
	}
	public double getDeposit_price() {
		return deposit_price;
	}
	public void setDeposit_price(double deposit_price) {
		this.deposit_price = deposit_price;
	}
	public int getGender() {
		return gender;
	}
	public void setGender(int gender) {
		this.gender = gender;
	}
	public int getIs_deposit_only() {
		return is_deposit_only;
	}
	public void setIs_deposit_only(int is_deposit_only) {
		this.is_deposit_only = is_deposit_only;
	}
	public int getIs_sell() {
		return is_sell;
	}
	public void setIs_sell(int is_sell) {
		this.is_sell = is_sell;
	}
	public int getIs_sterilize() {
		return is_sterilize;
	}
	public void setIs_sterilize(int is_sterilize) {
		this.is_sterilize = is_sterilize;
	}
	public String getParasite_desc() {
		return parasite_desc;
	}
	public void setParasite_desc(String parasite_desc) {
		this.parasite_desc = parasite_desc;
	}
	public String getPet_level() {
		return pet_level;
	}
	public void setPet_level(String pet_level) {
		this.pet_level = pet_level;
	}
	public int getPid() {
		return pid;
	}
	public void setPid(int pid) {
		this.pid = pid;
	}
	public double getSell_price() {
		return sell_price;
	}
	public void setSell_price(double sell_price) {
		this.sell_price = sell_price;
	}
	public int getShop_id() {
		return shop_id;
	}
	public void setShop_id(int shop_id) {
		this.shop_id = shop_id;
	}
	public String getSpecies_name() {
		return species_name;
	}
	public void setSpecies_name(String species_name) {
		this.species_name = species_name;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getVaccine_desc() {
		return vaccine_desc;
	}
	public void setVaccine_desc(String vaccine_desc) {
		this.vaccine_desc = vaccine_desc;
	}

	
	
	
	
}
