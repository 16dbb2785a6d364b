/*
 * Collects a loan applicant's business and personal details from a form, checks them and submits
 * them. init inflates the layout, injects the annotated views and builds the option lists, each
 * headed by a prompt entry. setListener then binds those lists to the spinners and creates the
 * household-address selector, so both must run before submit. The submit button runs submit, which
 * checks each field in screen order and stops at the first gap with a toast. It then fills a
 * BankLoanCommit with the form values, the bundle's loan amount and the current user's identity,
 * and hands it to BankCommitTask behind a loading dialog.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.SpinnerItem;
import com.tallanor.shoppingmall.app.bean.lend.BankLoanCommit;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.AddressSelector;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 银行贷款 资料
 */
public class BankLoanApplyView extends BaseView {

	@ViewInject(id = R.id.organization_name)
	EditText organization_name;
	
	/** 经营行业大类 */
	@ViewInject(id = R.id.sp_jingyinghangye)
	Spinner sp_jingyinghangye;
	@ViewInject(id = R.id.sp_jingyinghangyexiao)
	Spinner sp_jingyinghangyexiao;
	/**
	 * Top-level industry entries built by initVocation; entry i carries secondLists.get(i) as its
	 * sub-industry list.
	 */
	List<Vocation> vocationList;
	List<List<Vocation>> secondLists;
	/**
	 * Top-level industry names; index 0 is the prompt row, and the array's length fixes how many
	 * entries of secondLists are read.
	 */
	String[] vocation;

	/** 从业时间 */
	@ViewInject(id = R.id.sp_working_time)
	TextView sp_working_time;

	/** 经营所在省 */
	@ViewInject(id = R.id.sp_business_province)
	Spinner sp_business_province;
	/** 经营所在市 */
	@ViewInject(id = R.id.sp_management_in_city)
	Spinner sp_management_in_city;
	/** 经营所在区 */
	@ViewInject(id = R.id.sp_business_district)
	Spinner sp_business_district;
	/** 经营所在省列表 */
	List<Vocation> business_provinceList;
	/** 省 */
	Vocation province;
	/** 市 */
	Vocation city;
	/** 区 */
	Vocation district;
	/** 经营行业大类 */
	Vocation jingyinghangyeda;
	/** 经营行业小类 */
	Vocation jingyinghangyexiao;

	/** 本人学历 */
	@ViewInject(id = R.id.sp_education_background)
	Spinner sp_education;

	/** 婚姻状况 */
	@ViewInject(id = R.id.sp_marital_status)
	Spinner sp_marital_status;

	/** 子女个数 */
	@ViewInject(id = R.id.sp_children_num)
	Spinner sp_children_num;
	/**
	 * Built by initData from children; the prompt row gets SpinnerItem id -1 and the first real
	 * option 0.
	 */
	List<SpinnerItem> childrenList;

	/** 户口所在省 */
	@ViewInject(id = R.id.sp_the_hukou_province)
	Spinner sp_the_hukou_province;
	/** 户口所在市 */
	@ViewInject(id = R.id.sp_the_household_registration_in_city)
	Spinner sp_the_household_registration_in_city;
	/** 户口所在区 */
	@ViewInject(id = R.id.sp_census_register_district)
	Spinner sp_census_register_district;

	/** 住房状况 */
	@ViewInject(id = R.id.sp_housing_conditions)
	Spinner sp_housing_conditions;
	List<SpinnerItem> houseList;

	@ViewInject(id = R.id.cb_consent)
	CheckBox cb_consent;

	@ViewInject(id = R.id.tv_agreement)
	TextView tv_agreement;
	/**
	 * Label arrays for the simple spinners; element 0 of each is a prompt shown at position 0,
	 * which submit rejects.
	 */
	String[] education;
	List<SpinnerItem> educationList;
	String[] marriage;
	List<SpinnerItem> marriageList;
	String[] children;
	String[] house;
	@ViewInject(id = R.id.btn_submit)
	Button btn_submit;
	/**
	 * Its pattern matches the yyyy-MM-dd check that runs before onClick parses the working-time
	 * text.
	 */
	DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
	/** 户籍信息 */
	AddressSelector addressUtils;
	
	/**
	 * Kept in a field and replaced on each tap of the working-time view.
	 */
	com.renvotec.view.wheelview.g wheelMain;

	public BankLoanApplyView(Context context) {
		super(context);
	}

	public BankLoanApplyView(Context context, Bundle bundle) {
		super(context, bundle);
	}
	/**
	 * Shows the loading dialog first, then runs BankCommitTask on the built commit; the task is
	 * constructed with this view in both arguments.
	 */
	private void commit(BankLoanCommit commit) {
		DialogUtil.showLoading(context);
		new BankCommitTask(this, this).execute(commit);
	}
	/**
	 * Each check returns on failure with a toast, so nothing is sent until every field before the
	 * consent box passes; the order of checks is the order the user is told about gaps.
	 */
	private void submit() {
		BankLoanCommit commit = new BankLoanCommit();
		if (TextUtils.isEmpty(organization_name.getText())) {
			DialogUtil.showToast(context, "请输入单位名称!");
			return;
		}
		commit.setCompanyName(organization_name.getText().toString());
		// Position 0 is the prompt row, so any position below 1 means no industry was picked.
		if (sp_jingyinghangye.getSelectedItemPosition() < 1) {
			DialogUtil.showToast(context, "请选择经营行业!");
			return;
		}
		Vocation vocation = (Vocation) sp_jingyinghangye.getSelectedItem();
		Vocation ves = (Vocation) sp_jingyinghangyexiao.getSelectedItem();
		// The code is the two id strings joined, not added: 服装/鞋帽 has id "10" and its 女装 entry
		// "02", giving "1002".
		commit.setIndustryCode(vocation.id+ves.id);
		// The working-time view is a TextView that keeps the prompt string until a date is set, so
		// equality with that string means no date yet.
		if (sp_working_time.getText().toString().equals(context.getString(R.string.working_time))) {
			DialogUtil.showToast(context, "请选择从业时间!");
			return;
		}
		commit.setOperationDate(sp_working_time.getText().toString());
		// Only the province is checked; the district id below is taken from whatever the district
		// spinner currently shows.
		if (sp_business_province.getSelectedItemPosition() < 1) {
			DialogUtil.showToast(context, "请选择经营城市!");
			return;
		}
		// Under the prompt province every level is a prompt entry with id "0".
		Vocation business_district = (Vocation) sp_business_district.getSelectedItem();
		commit.setCityCode(business_district.id);
		if (sp_education.getSelectedItemPosition() < 1) {
			DialogUtil.showToast(context, "请选择本人学历!");
			return;
		}
		// Stores the spinner position, not the SpinnerItem id: 本科 is at position 4 while its
		// SpinnerItem id is 3. The same holds for marriage, children and house below.
		commit.setEducation(sp_education.getSelectedItemPosition());
		
		if (sp_marital_status.getSelectedItemPosition() < 1) {
			DialogUtil.showToast(context, "请选择婚姻状况!");
			return;
		}
		commit.setMarriage(sp_marital_status.getSelectedItemPosition());

		if (sp_children_num.getSelectedItemPosition() < 1) {
			DialogUtil.showToast(context, "请选择子女数量!");
			return;
		}
		commit.setChildren(sp_children_num.getSelectedItemPosition());

		// Tries the most specific household-address level first, then the city, then the province;
		// if none is found in the resource, registerCode stays null and is still set, as nothing
		// checks it.
		String registerCode = getRegisterCode(addressUtils.getCountyName());
		if (registerCode == null) {
			registerCode = getRegisterCode(addressUtils.getCityName());
			if (registerCode == null) {
				registerCode = getRegisterCode(addressUtils.getProvinceName());
			}
		}

		commit.setRegisterCode(registerCode);

		// These last two checks run after the register-code lookup, so a failure here drops that
		// work along with the commit.
		if (sp_housing_conditions.getSelectedItemPosition() < 1) {
			DialogUtil.showToast(context, "请选择住房状况!");
			return;
		}
		if (!cb_consent.isChecked()) {
			DialogUtil.showToast(context, "请先阅读并同意协议!");
			return;
		}
		commit.setHouse(sp_housing_conditions.getSelectedItemPosition());
		// Bundle.getDouble yields 0.0 when the caller put no "money" entry.
		commit.setLoanAmount(bundle.getDouble("money"));
		// The identity and phone fields come from LegalData's current user, not from the form.
		commit.setCardNumber(LegalData.getCurrentUser().getIdcode());
		commit.setBorrower(LegalData.getCurrentUser().getTruename());
		commit.setMobilePhone(LegalData.getCurrentUser().getAccount());
		commit(commit);
	}
	@Override
	public int getId() {
		return 309;
	}

	/**
	 * Finds the entry named name in the citycode string resource and returns the text of the
	 * <CodeValue>...</CodeValue> that follows it. Returns null when no entry has that name.
	 */
	public String getRegisterCode(String name) {
		// The leading ">" gives an entry at the very start of the resource the same ">" before its
		// name that later entries get from the preceding closing tag.
		String citycode = ">" + context.getString(R.string.citycode);
		String code = null;
		// The name is matched whole, and looked for from the chosen province's entry on, and a
		// county from the chosen city's entry on, so an entry of the same name elsewhere is not
		// taken.
		int from = Math.max(citycode.indexOf(">" + addressUtils.getProvinceName() + "<CodeValue>"), 0);
		// Narrowing to the city's entry is done only for the county lookup; if the city is not
		// found, Math.max keeps the province start.
		if (name.equals(addressUtils.getCountyName())) {
			from = Math.max(citycode.indexOf(">" + addressUtils.getCityName() + "<CodeValue>", from), from);
		}
		// Wrapping the name in ">" and "<CodeValue>" makes it match whole, so a search for "X"
		// does not stop at an entry named "XY".
		int index = citycode.indexOf(">" + name + "<CodeValue>", from);
		if (index > -1) {
			// 11 is the length of "<CodeValue>", so begin lands on the code's first character: for
			// ">A<CodeValue>123</CodeValue>" the result is "123".
			int begin = citycode.indexOf("<CodeValue>", index) + 11;
			// If no closing tag follows, last is -1 and substring throws
			// StringIndexOutOfBoundsException.
			int last = citycode.indexOf("</CodeValue>", begin);
			code = citycode.substring(begin, last);
		}
		return code;
	}

	@Override
	protected void init() {
		// Injection resolves ids inside this inflated tree, so it has to come after the inflate;
		// the data builders only fill fields and do not touch views.
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.bankloan_apply_data, null);
		FinalActivity.initInjectedView(this, showInMiddle);
		initData();
		initVocation();
	}

	public void initData() {
		// Builds the business-location tree; each prompt entry (id "0") holds a list whose first
		// row is the next level's prompt, so a prompt province still leads to prompt city and
		// district entries.
		List<Vocation> xianList = new ArrayList<Vocation>();
		xianList.add(new Vocation(this, "0", "经营所在区"));
		List<Vocation> shiList = new ArrayList<Vocation>();
		// Each district id starts with its city's id "861501", which starts with the province id
		// "8615".
		shiList.add(new Vocation(this, "86150102", "新城区"));
		shiList.add(new Vocation(this, "86150103", "回民区"));
		shiList.add(new Vocation(this, "86150104", "玉泉区"));
		shiList.add(new Vocation(this, "86150105", "赛罕区"));
		shiList.add(new Vocation(this, "86150121", "土默特左旗"));
		shiList.add(new Vocation(this, "86150122", "托克托县"));
		shiList.add(new Vocation(this, "86150123", "和林格尔县"));
		shiList.add(new Vocation(this, "86150124", "清水河县"));
		shiList.add(new Vocation(this, "86150125", "武川县"));

		List<Vocation> sheng1List = new ArrayList<Vocation>();
		sheng1List.add(new Vocation(this, "861501", "呼和浩特市", shiList));

		List<Vocation> shengList = new ArrayList<Vocation>();
		shengList.add(new Vocation(this, "0", "经营所在市", xianList));
		business_provinceList = new ArrayList<Vocation>();
		business_provinceList.add(new Vocation(this, "0", "经营所在省", shengList));
		business_provinceList.add(new Vocation(this, "8615", "内蒙古", sheng1List));
		
		// Element 0 of each array is the prompt text the spinner shows before a choice.
		education = new String[] { "本人学历", "其它", "中专或高中", "大专", "本科", "研究生以上" };
		marriage = new String[] { "婚姻状况", "未婚", "已婚", "离异", "丧偶" };
		children = new String[] { "子女数量", "暂无子女", "1个", "2个", "3个及以上" };
		house = new String[] { "住房状况", "其他", "租住", "与父母合住", "自有住房，有贷款未还清", "自有住房，无贷款" };
		vocation = new String[] { "经营行业（大类）", "服装/鞋帽", "食品百货", "家电/家用维修", "五金/电器/建材", "农业", "车行",
				"装修/装饰", "培训", "中介服务", "宠物/鲜花", "文化", "热饮", "日常服务", "眼镜店", "娱乐", "数码", "保健", "化妆/配饰品",
				"日用百货", "茶叶/茶具", "陶瓷", "皮革", "生活用燃料", "医疗", "广告/传媒", "运输业", "养殖业", "制造业", "采矿业", "其他" };

		educationList = new ArrayList<SpinnerItem>();
		// SpinnerItem ids are shifted down by one: the prompt gets -1, and "大专" at index 3 gets 2.
		for (int i = 0; i < education.length; i++) {
			String temp = education[i];
			SpinnerItem vocation = new SpinnerItem(i - 1, temp);
			educationList.add(vocation);
		}
		marriageList = new ArrayList<SpinnerItem>();
		for (int i = 0; i < marriage.length; i++) {
			String temp = marriage[i];
			SpinnerItem vocation = new SpinnerItem(i - 1, temp);
			marriageList.add(vocation);
		}
		childrenList = new ArrayList<SpinnerItem>();
		for (int i = 0; i < children.length; i++) {
			String temp = children[i];
			SpinnerItem vocation = new SpinnerItem(i - 1, temp);
			childrenList.add(vocation);
		}
		houseList = new ArrayList<SpinnerItem>();
		for (int i = 0; i < house.length; i++) {
			String temp = house[i];
			SpinnerItem vocation = new SpinnerItem(i - 1, temp);
			houseList.add(vocation);
		}
	}

	public void initVocation() {
		// secondLists is index-aligned with vocation: list k is the sub-list for vocation[k], with
		// 31 lists for 31 names. Removing or reordering one shifts every pairing, and a shorter
		// list makes get(i) below throw.
		secondLists = new ArrayList<List<Vocation>>();

		List<Vocation> list0 = new ArrayList<Vocation>();
		// Sub-list of the prompt row, itself a single prompt entry.
		list0.add(new Vocation(this, "0", "经营行业（小类）"));

		secondLists.add(list0);
		List<Vocation> list1 = new ArrayList<Vocation>();
		// Sub-industry ids are two-digit strings that restart at "01" in every category; submit
		// appends them to the category id.
		list1.add(new Vocation(this, "01", "男装"));
		list1.add(new Vocation(this, "02", "女装"));
		list1.add(new Vocation(this, "03", "童装"));
		list1.add(new Vocation(this, "04", "综合服装"));
		list1.add(new Vocation(this, "05", "男鞋"));
		list1.add(new Vocation(this, "06", "女鞋"));
		list1.add(new Vocation(this, "07", "童鞋"));
		list1.add(new Vocation(this, "08", "综合鞋类"));
		list1.add(new Vocation(this, "09", "男帽"));
		list1.add(new Vocation(this, "10", "女帽"));
		list1.add(new Vocation(this, "11", "童帽"));
		list1.add(new Vocation(this, "12", "综合帽类"));
		list1.add(new Vocation(this, "13", "内衣"));
		list1.add(new Vocation(this, "14", "补鞋"));
		list1.add(new Vocation(this, "15", "书包/行李箱"));
		secondLists.add(list1);
		
		List<Vocation> list2 = new ArrayList<Vocation>();
		list2.add(new Vocation(this, "01", "副食"));
		list2.add(new Vocation(this, "02", "水果"));
		list2.add(new Vocation(this, "03", "蔬菜"));
		list2.add(new Vocation(this, "04", "正餐"));
		list2.add(new Vocation(this, "05", "早点"));
		list2.add(new Vocation(this, "06", "粮米油盐蛋五谷杂粮"));
		list2.add(new Vocation(this, "07", "生禽"));
		list2.add(new Vocation(this, "08", "肉类"));
		list2.add(new Vocation(this, "09", "淡水鱼类"));
		list2.add(new Vocation(this, "10", "海鲜类"));
		list2.add(new Vocation(this, "11", "糕点/糖果/糖"));
		list2.add(new Vocation(this, "12", "凉菜类"));
		secondLists.add(list2);
		
		List<Vocation> list3 = new ArrayList<Vocation>();
		list3.add(new Vocation(this, "01", "自行车修理"));
		list3.add(new Vocation(this, "02", "家电维修"));
		list3.add(new Vocation(this, "03", "燃气灶维修"));
		list3.add(new Vocation(this, "04", "修锁/开锁"));
		list3.add(new Vocation(this, "05", "配钥匙"));
		list3.add(new Vocation(this, "06", "电动车维修"));
		list3.add(new Vocation(this, "07", "汽车维修"));
		list3.add(new Vocation(this, "08", "通下水道"));
		list3.add(new Vocation(this, "09", "电工"));
		secondLists.add(list3);
		
		List<Vocation> list4 = new ArrayList<Vocation>();
		list4.add(new Vocation(this, "01", "五金"));
		list4.add(new Vocation(this, "02", "电器"));
		list4.add(new Vocation(this, "03", "建材"));
		secondLists.add(list4);
		
		List<Vocation> list5 = new ArrayList<Vocation>();
		list5.add(new Vocation(this, "01", "农药和种子"));
		list5.add(new Vocation(this, "02", "家禽饲料"));
		list5.add(new Vocation(this, "03", "农用器械"));
		list5.add(new Vocation(this, "04", "化肥"));
		secondLists.add(list5);
		
		List<Vocation> list6 = new ArrayList<Vocation>();
		list6.add(new Vocation(this, "01", "电动自行车"));
		list6.add(new Vocation(this, "02", "自行车"));
		list6.add(new Vocation(this, "03", "摩托车"));
		list6.add(new Vocation(this, "04", "汽车"));
		list6.add(new Vocation(this, "05", "汽车美容"));
		list6.add(new Vocation(this, "06", "洗车"));
		secondLists.add(list6);
		
		List<Vocation> list7 = new ArrayList<Vocation>();
		list7.add(new Vocation(this, "01", "装潢"));
		list7.add(new Vocation(this, "02", "家具"));
		list7.add(new Vocation(this, "03", "灯饰"));
		list7.add(new Vocation(this, "04", "客厅/卧室/书房用具"));
		list7.add(new Vocation(this, "05", "厨房用具"));
		list7.add(new Vocation(this, "06", "卫生间用具"));
		list7.add(new Vocation(this, "07", "涂料"));
		list7.add(new Vocation(this, "08", "卫生洁具"));
		list7.add(new Vocation(this, "09", "木质装饰材料"));
		list7.add(new Vocation(this, "10", "陶瓷/石材装饰材料"));
		list7.add(new Vocation(this, "11", "保温器材"));
		list7.add(new Vocation(this, "12", "玻璃"));
		list7.add(new Vocation(this, "13", "其他室内装饰材料"));
		secondLists.add(list7);
		
		List<Vocation> list8 = new ArrayList<Vocation>();
		list8.add(new Vocation(this, "01", "幼儿园"));
		list8.add(new Vocation(this, "02", "小学培训"));
		list8.add(new Vocation(this, "03", "初中培训"));
		list8.add(new Vocation(this, "04", "高中培训"));
		list8.add(new Vocation(this, "05", "美术培训"));
		list8.add(new Vocation(this, "06", "音乐培训"));
		list8.add(new Vocation(this, "07", "舞蹈培训"));
		list8.add(new Vocation(this, "08", "考试培训"));
		secondLists.add(list8);
		
		List<Vocation> list9 = new ArrayList<Vocation>();
		list9.add(new Vocation(this, "01", "房屋中介"));
		list9.add(new Vocation(this, "02", "婚姻介绍所"));
		list9.add(new Vocation(this, "03", "家政服务"));
		list9.add(new Vocation(this, "04", "汽车租赁"));
		list9.add(new Vocation(this, "05", "贸易代理"));
		list9.add(new Vocation(this, "06", "其它中介"));
		secondLists.add(list9);
		
		List<Vocation> list10 = new ArrayList<Vocation>();
		list10.add(new Vocation(this, "01", "花虫鱼鸟"));
		list10.add(new Vocation(this, "02", "宠物店"));
		list10.add(new Vocation(this, "03", "宠物医院"));
		list10.add(new Vocation(this, "04", "鲜花店"));
		secondLists.add(list10);
		
		List<Vocation> list11 = new ArrayList<Vocation>();
		list11.add(new Vocation(this, "01", "学生用参考书"));
		list11.add(new Vocation(this, "02", "笔墨纸"));
		list11.add(new Vocation(this, "03", "报刊亭"));
		list11.add(new Vocation(this, "04", "体育用品"));
		list11.add(new Vocation(this, "05", "手工艺品"));
		list11.add(new Vocation(this, "06", "音像及电子制品"));
		secondLists.add(list11);
		
		List<Vocation> list12 = new ArrayList<Vocation>();
		list12.add(new Vocation(this, "01", "奶茶饮料热饮"));
		secondLists.add(list12);
		
		List<Vocation> list13 = new ArrayList<Vocation>();
		list13.add(new Vocation(this, "01", "租书店"));
		list13.add(new Vocation(this, "02", "摄影服务"));
		list13.add(new Vocation(this, "03", "洗衣店"));
		list13.add(new Vocation(this, "04", "火车票/飞机票"));
		list13.add(new Vocation(this, "05", "搬家/货运"));
		list13.add(new Vocation(this, "06", "彩票"));
		list13.add(new Vocation(this, "07", "游戏点卡/道具"));
		secondLists.add(list13);
		
		List<Vocation> list14 = new ArrayList<Vocation>();
		list14.add(new Vocation(this, "01", "眼镜店"));
		secondLists.add(list14);
		
		List<Vocation> list15 = new ArrayList<Vocation>();
		list15.add(new Vocation(this, "01", "游乐园"));
		list15.add(new Vocation(this, "02", "洗浴"));
		list15.add(new Vocation(this, "03", "住宿"));
		list15.add(new Vocation(this, "04", "旅行社"));
		list15.add(new Vocation(this, "05", "美容美发"));
		list15.add(new Vocation(this, "06", "健身房"));
		list15.add(new Vocation(this, "07", "台球室"));
		list15.add(new Vocation(this, "08", "网吧"));
		list15.add(new Vocation(this, "09", "KTV"));
		list15.add(new Vocation(this, "10", "文艺表演"));
		list15.add(new Vocation(this, "11", "游船"));
		secondLists.add(list15);
		
		List<Vocation> list16 = new ArrayList<Vocation>();
		list16.add(new Vocation(this, "01", "摄影器材"));
		list16.add(new Vocation(this, "02", "数码电子产品"));
		secondLists.add(list16);
		
		List<Vocation> list17 = new ArrayList<Vocation>();
		list17.add(new Vocation(this, "01", "营养和保健品"));
		list17.add(new Vocation(this, "02", "保健器材"));
		secondLists.add(list17);
		
		List<Vocation> list18 = new ArrayList<Vocation>();
		list18.add(new Vocation(this, "01", "化妆品"));
		list18.add(new Vocation(this, "02", "钟表"));
		secondLists.add(list18);
		
		List<Vocation> list19 = new ArrayList<Vocation>();
		list19.add(new Vocation(this, "01", "日用百货"));
		list19.add(new Vocation(this, "02", "十件套小商品"));
		list19.add(new Vocation(this, "03", "纺织品/针织品及原料"));
		list19.add(new Vocation(this, "04", "纺织及家庭用品"));
		list19.add(new Vocation(this, "05", "烟酒/饮料"));
		secondLists.add(list19);
		
		List<Vocation> list20 = new ArrayList<Vocation>();
		list20.add(new Vocation(this, "01", "茶叶/茶具"));
		secondLists.add(list20);
		
		List<Vocation> list21 = new ArrayList<Vocation>();
		list21.add(new Vocation(this, "01", "陶瓷"));
		secondLists.add(list21);
		
		List<Vocation> list22 = new ArrayList<Vocation>();
		list22.add(new Vocation(this, "01", "皮革"));
		secondLists.add(list22);
		
		List<Vocation> list23 = new ArrayList<Vocation>();
		list23.add(new Vocation(this, "01", "矿"));
		list23.add(new Vocation(this, "02", "煤炭"));
		list23.add(new Vocation(this, "03", "液化气"));
		list23.add(new Vocation(this, "04", "民用加油站"));
		secondLists.add(list23);
		
		List<Vocation> list24 = new ArrayList<Vocation>();
		list24.add(new Vocation(this, "01", "医疗设备"));
		list24.add(new Vocation(this, "02", "药店"));
		list24.add(new Vocation(this, "03", "卫生用品"));
		list24.add(new Vocation(this, "04", "诊所"));
		secondLists.add(list24);
		
		List<Vocation> list25 = new ArrayList<Vocation>();
		list25.add(new Vocation(this, "01", "复印/打印"));
		list25.add(new Vocation(this, "02", "广告制作"));
		list25.add(new Vocation(this, "03", "名片等制作"));
		secondLists.add(list25);
		
		List<Vocation> list26 = new ArrayList<Vocation>();
		list26.add(new Vocation(this, "01", "水上货物运输"));
		list26.add(new Vocation(this, "02", "水上客运"));
		list26.add(new Vocation(this, "03", "道路货物运输"));
		list26.add(new Vocation(this, "04", "道路客运"));
		secondLists.add(list26);
		
		List<Vocation> list27 = new ArrayList<Vocation>();
		list27.add(new Vocation(this, "01", "养殖业"));
		secondLists.add(list27);
		
		List<Vocation> list28 = new ArrayList<Vocation>();
		list28.add(new Vocation(this, "01", "制造业"));
		secondLists.add(list28);
		
		List<Vocation> list29 = new ArrayList<Vocation>();
		list29.add(new Vocation(this, "01", "采矿业"));
		secondLists.add(list29);
		
		List<Vocation> list30 = new ArrayList<Vocation>();
		list30.add(new Vocation(this, "01", "其他"));
		secondLists.add(list30);

		vocationList = new ArrayList<Vocation>();
		// Ids are i + 9, so the prompt gets "9", 服装/鞋帽 (i = 1) gets "10" and 采矿业 (i = 29) gets
		// "38"; the last entry, 其他, is fixed at 99 whatever the array's length.
		for (int i = 0; i < vocation.length; i++) {
			String temp = vocation[i];
			Vocation vo = null;
			if (i == vocation.length - 1) {
				vo = new Vocation(this, 99, temp, secondLists.get(i));
			} else {
				vo = new Vocation(this, i + 9, temp, secondLists.get(i));
			}
			vocationList.add(vo);
		}
	}

	@Override
	public void onClick(View view) {
		// Dispatches on the id of the view clicked; the three views handled are the ones
		// registered in setListener.
		switch (view.getId()) {

		case R.id.sp_working_time:
			LayoutInflater inflater = LayoutInflater.from(context);
			// The same inflated view is handed to the wheel helper and shown as the dialog's
			// content.
			final View timepickerview = inflater.inflate(R.layout.timepicker, null);

			final com.renvotec.view.wheelview.e myPwdDialog = new com.renvotec.view.wheelview.e((Activity) context);
			wheelMain = new com.renvotec.view.wheelview.g(timepickerview);
			wheelMain.a = myPwdDialog.a();

			// 以已选的从业时间作为滚轮的默认时间
			String text = sp_working_time.getText().toString();

			// The calendar starts at the current moment and stays there when no valid date has
			// been chosen yet.
			Calendar calendar = Calendar.getInstance();

			// 判断时间是否为之前的时间
			if (!context.getString(R.string.working_time).equals(text)) {
				// The text is parsed only when it is not the prompt and passes a yyyy-MM-dd check;
				// a ParseException is printed and leaves the calendar at now.
				if (com.renvotec.view.wheelview.a.a(text, "yyyy-MM-dd")) {
					try {
						Date date = dateFormat.parse(text);
						calendar.setTime(date);
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
			}
			int year = calendar.get(Calendar.YEAR);
			// Calendar.MONTH is zero-based (March gives 2) and is passed on as is.
			int month = calendar.get(Calendar.MONTH);
			int day = calendar.get(Calendar.DATE);
			wheelMain.a(year, month, day);
			// A new dialog is built on each tap; both button listeners are constructed with this
			// view.
			new AlertDialog.Builder(context).setTitle("从业时间").setView(timepickerview)
					.setPositiveButton("确定", new WorkingTimeConfirmListener(this))
					.setNegativeButton("取消", new CancelDialogListener2(this)).show();
			break;

		case R.id.tv_agreement:

			Bundle bundle = new Bundle();
			// Switches the shown view to BankLoanAgreementView through the MiddleManager
			// singleton, passing an empty Bundle.
			MiddleManager.getInstance().changeView(BankLoanAgreementView.class,bundle);
			break;
		case R.id.btn_submit:
			// submit may stop early with a toast and send nothing.
			submit();
			break;
		}
	}

	/**
	 * onPause and onResume only delegate to BaseView.
	 */
	@Override
	public void onPause() {

		super.onPause();
	}

	@Override
	public void onResume() {

		super.onResume();
	}

	/**
	 * Needs init to have run, since the option lists it binds are null until then.
	 */
	@Override
	protected void setListener() {
		tv_agreement.setOnClickListener(this);
		btn_submit.setOnClickListener(this);
		sp_working_time.setOnClickListener(this);
		// ArrayAdapter shows each item's toString, which for Vocation is its name.
		ArrayAdapter<Vocation> jyhyAdapter = new ArrayAdapter<Vocation>(context, android.R.layout.simple_spinner_item,
				vocationList);
		jyhyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_jingyinghangye.setAdapter(jyhyAdapter);
		sp_jingyinghangye.setOnItemSelectedListener(new IndustryVocationSelectListener(this));
		// The sub-industry spinner gets no adapter here; only its selection listener is set.
		sp_jingyinghangyexiao.setOnItemSelectedListener(new VocationSelectListener(this));

		ArrayAdapter<Vocation> business_provinceAdapter = new ArrayAdapter<Vocation>(context,
				android.R.layout.simple_spinner_item, business_provinceList);
		business_provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_business_province.setAdapter(business_provinceAdapter);
		sp_business_province.setOnItemSelectedListener(new ProvinceSelectListener(this));
		// The city and district spinners likewise get only selection listeners, no adapters, here.
		sp_management_in_city.setOnItemSelectedListener(new CitySelectListener(this));
		sp_business_district.setOnItemSelectedListener(new DistrictSelectListener(this));

		ArrayAdapter<SpinnerItem> educationAdapter = new ArrayAdapter<SpinnerItem>(context,
				android.R.layout.simple_spinner_item, educationList);
		educationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_education.setAdapter(educationAdapter);

		ArrayAdapter<SpinnerItem> marriageAdapter = new ArrayAdapter<SpinnerItem>(context,
				android.R.layout.simple_spinner_item, marriageList);
		marriageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_marital_status.setAdapter(marriageAdapter);

		ArrayAdapter<SpinnerItem> childrenAdapter = new ArrayAdapter<SpinnerItem>(context,
				android.R.layout.simple_spinner_item, childrenList);
		childrenAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_children_num.setAdapter(childrenAdapter);

		ArrayAdapter<SpinnerItem> houseAdapter = new ArrayAdapter<SpinnerItem>(context,
				android.R.layout.simple_spinner_item, houseList);
		houseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_housing_conditions.setAdapter(houseAdapter);

		// Created here rather than in init; submit and getRegisterCode dereference addressUtils,
		// so they need setListener to have run first.
		addressUtils = new AddressSelector(context, View.inflate(context, R.layout.activity_shippingaddress_edit, null));
		addressUtils.setupProvinceSpinners(sp_the_hukou_province, sp_the_household_registration_in_city,
				sp_census_register_district);

		// Sets the dialog title shown when the household province spinner opens.
		sp_the_hukou_province.setPrompt(context.getString(R.string.the_hukou_province));
	}

}
