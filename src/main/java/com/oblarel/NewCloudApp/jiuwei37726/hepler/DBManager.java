/*
 * Wraps an ORMLite DAO for DbUtilsModel rows and offers insert, query and delete-by-id operations
 * on them. The constructor builds the DAO from OpenHelper. Single inserts first read every stored
 * row and use title equality to refuse duplicates, reporting the outcome with a Toast.
 */
package com.oblarel.NewCloudApp.jiuwei37726.hepler;

import android.content.Context;
import android.widget.Toast;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.oblarel.NewCloudApp.jiuwei37726.model.DbUtilsModel;

import java.sql.SQLException;
import java.util.List;

public class DBManager {
	
	/**
	 * DAO obtained once in the constructor; every method below goes through it.
	 */
	Dao dao = null;
	private Context context = null;
	OpenHelper helper = null;
	
	public DBManager(Context context) {
		this.context = context;
		helper = new OpenHelper(context);
		try {
			dao = helper.getDao(DbUtilsModel.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void finalize() throws Throwable {
		// Releases the ORMLite helper through OpenHelperManager when this object is
		// garbage-collected, so the release is tied to collection, not to an explicit call.
		OpenHelperManager.release();
		super.finalize();
	}
	/**
	 * 插入一条信息到表中
	 */
	public void insertText(DbUtilsModel model)throws SQLException {
		// When the table is absent nothing is written and no Toast is shown.
		if (dao.isTableExists()) {
			List<DbUtilsModel> dbUtilsModels = null;
			boolean isHave = false;
			
			dbUtilsModels = queryAll();
			
			if (dbUtilsModels == null && dbUtilsModels.size() <=0) {
				dao.create(model);
				Toast.makeText(context, "下载成功", Toast.LENGTH_SHORT).show();
			} else {
				// Linear scan over every stored row; a match on title alone, compared with equals,
				// marks the model as a duplicate, e.g. stored titles A and B plus a new B sets
				// isHave.
				for (int i = 0; i < dbUtilsModels.size(); i++) {
					if (model.getTitle().equals(dbUtilsModels.get(i).getTitle())) {
						isHave = true;
					}
				}
				
				if (isHave) {
					Toast.makeText(context, "您已经下载过此数据，无需重复下载", Toast.LENGTH_SHORT).show();
				} else {
					dao.create(model);
					Toast.makeText(context, "下载成功", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
	/**
	 * 批量插入数据到数据库
	 * @param model
	 * @throws SQLException 
	 */
	public void batchInsert(final List<DbUtilsModel> model) throws SQLException {
		if (dao.isTableExists()) {
			// The whole list goes to the DAO's collection create in one call; with the table
			// missing nothing is written.
			dao.create(model);
		}
	}
	/**
	 * 查询全部信息
	 * @return 返回所有数据类型
	 * @throws SQLException 
	 */	
	public List<DbUtilsModel> queryAll() throws SQLException {
		List<DbUtilsModel> list = null;
		// Returns null rather than an empty list when the table does not exist, so callers must
		// check for null.
		if (dao.isTableExists()) {
			list = dao.queryForAll();
		}

		return list;
	}	
	/**
	 * 选择删除某一条信息
	 * @param id 主键
	 */
	public void deleteGuanyu(int id) throws SQLException {
		dao.isTableExists();
		DeleteBuilder deleteBuilder = dao.deleteBuilder();
		// Deletes rows whose id column equals the given id; if none matches, no row is removed.
		deleteBuilder.where().	eq("id",id);
		deleteBuilder.delete();
	}	
	/**
	 * 删除列表中的数据
	 */
	public void deleteList(List<String> model)throws SQLException {
		DeleteBuilder deleteBuilder = dao.deleteBuilder();
		// An IN clause over the id column built from the given strings removes every listed row in
		// one statement.
		deleteBuilder.where().in("id", model);
		deleteBuilder.delete();
	}
}
