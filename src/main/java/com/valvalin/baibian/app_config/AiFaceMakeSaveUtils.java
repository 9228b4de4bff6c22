/*
 * Saves the results of an AI make to app storage and reads them back as history. save writes one
 * directory per make, named by the mode name, with an XML record of name, date, type code and type
 * name, and one subdirectory per category into which the result images are downloaded. readAll and
 * readTheDir rebuild that tree into HistoryMakedBean objects, newest first, so the record keys and
 * date format written in save must match those read back. readGroupPics then picks up to four
 * preview pictures from the categories.
 */
package com.valvalin.baibian.app_config;

import android.content.Context;

import com.valvalin.baibian.history_ui.bean.HistoryMakedBean;
import com.alveren.common.DateUtils;
import com.alveren.common.MyLog;
import com.alveren.common.my_comparator.FileTimeComparator;
import com.alveren.common.sp.FtLocalDataSaveTool;
import com.alveren.http.data.response.FaceFuseResultBean;
import com.alveren.http.data.response.OneResultBean;
import com.alveren.image_load.AtDownloadUtils;
import com.alveren.widget.MyToastUtil;
import com.alveren.widget.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class AiFaceMakeSaveUtils {


    /**
     * Leading slash because it is appended straight to the save directory path; the leading dot
     * makes the record a hidden file.
     */
    public static final String RECORD_FILE_NAME = "/.record4.xml";

    public static final String KEY_MAKE_Name = "key_make_name";
    public static final String KEY_MAKE_Date = "key_make_date";
    public static final String KEY_MAKE_Type = "key_make_type";
    public static final String KEY_MAKE_TypeName = "key_make_typeName";

    public static String getMakeNameByType(emAiMakeMode makeType){
        return makeType.getModeName();
    }

    /**
     * @param makeType 合成类型,优先取它的名称,为空时取合成结果的名称
     * @param bean 合成结果
     * @return  保存目录
     */
    public static File save(Context context, emAiMakeMode makeType, FaceFuseResultBean bean){
        // The enum's mode name wins; the result bean's name is used only when the mode name is
        // empty.
        String makeName= getMakeNameByType(makeType);
        if(StringUtil.isEmpty(makeName)){
            makeName = bean.getMakeName();
        }
        MyLog.i("save","shen_save, save makeName = "+makeName);
        String sdcard = AppDirConfig.getAppSdcardDir();
        Date date = new Date();
        String dateYMDHMS = DateUtils.getDateYMDHMS(date);
        // Stored in this exact pattern because HistoryMakedComparator parses it back with the same
        // pattern to order history.
        String str = DateUtils.getDateYMDHMS(date,"yyyy-MM-dd HH:mm:ss");
        // Plain string concatenation, so the directory lands directly under the app directory;
        // saving twice with the same name reuses the same directory.
        final String path = sdcard+makeName;
        File saveDir = new File(path);
        if(!saveDir.exists()){
            saveDir.mkdir();
        }
        AtDownloadUtils atDownloadUtils = new AtDownloadUtils(context);

        FtLocalDataSaveTool tool = new FtLocalDataSaveTool(null,saveDir+RECORD_FILE_NAME,"xml");
        tool.write(KEY_MAKE_Name,makeName);
        tool.write(KEY_MAKE_Date,str);
        // The numeric code is stored as text and turned back into an int by readTheDir.
        tool.write(KEY_MAKE_Type,""+makeType.value());
        tool.write(KEY_MAKE_TypeName, getMakeNameByType(makeType));
        for (int i = 0; i < bean.getResultContent().size(); i++) {
            OneResultBean resultBean = bean.getResultContent().get(i);
            String categoryName = resultBean.getCategoryName();
            // For SC_TYPE_MFTX, every result goes into one folder named after the mode instead of
            // its own category folder.
            if(makeType == emAiMakeMode.SC_TYPE_MFTX){
                categoryName = makeType.getModeName();
            }
            File outDirGroup = new File(saveDir.getAbsolutePath()+"/"+categoryName);
            if(!outDirGroup.exists()){
                outDirGroup.mkdir();
            }
            // The callback routes the images of this result into its category folder; a failed
            // download only shows a short toast.
            atDownloadUtils.download(resultBean.getFusedImageUrls(), new AtDownloadUtils.AtDownloadCb() {
                @Override
                public boolean isImageAndNotify() {
                    return true;
                }

                @Override
                public String getDir() {
                    return outDirGroup.getAbsolutePath();
                }

                @Override
                public void onSuccess(File file) {

                }

                @Override
                public void onFailed() {
                    MyToastUtil.showShort("保存图片失败");
                }
            });
        }
        // Returned right after the downloads are handed to AtDownloadUtils.
        return saveDir;
    }

    public static ArrayList<HistoryMakedBean> readAll(){
        ArrayList<HistoryMakedBean> retList = new ArrayList<>();
        File dir = new File(AppDirConfig.getAppSdcardDir());
        File[] files = dir.listFiles();

        if(files != null){
            for (int i = 0; i < files.length; i++) {
                File f = files[i];
                // Plain files, such as anything stray in the app directory, are skipped; each
                // subdirectory counts as one saved make.
                if(!f.isDirectory()){
                    continue;
                }
                HistoryMakedBean bean = readTheDir(f);
                retList.add(bean);
            }
        }
        if(retList.size()>1){
            Collections.sort(retList,new HistoryMakedComparator());
        }
        return retList;
    }

    private static class HistoryMakedComparator implements Comparator<HistoryMakedBean>{

        @Override
        public int compare(HistoryMakedBean b1, HistoryMakedBean b2) {
            Date d1 = DateUtils.toDate(b1.getMakeDate(), "yyyy-MM-dd HH:mm:ss");
            Date d2 = DateUtils.toDate(b2.getMakeDate(), "yyyy-MM-dd HH:mm:ss");
            if(d1 ==null || d2 == null){
                // Two null dates are equal; otherwise a null date sorts after any parsed date.
                return d1 == d2 ? 0 : (d1 == null ? 1 : -1);
            }
            if(d1.equals(d2)){
                return 0;
            }
            // The later date gives -1, so the list runs newest first.
            if(d1.after(d2)){
                return -1;
            }
            return 1;
        }
    }

    private static class OneResultBeanComparator implements Comparator<OneResultBean>{

        @Override
        public int compare(OneResultBean o1, OneResultBean o2) {
            if(o1.getLastModeTime()==o2.getLastModeTime()){
                return 0;
            }
            // The larger modification time comes first, giving newest-first order.
            if(o1.getLastModeTime()>o2.getLastModeTime()){
                return -1;
            }
            return 1;
        }
    }
    public static HistoryMakedBean readTheDir(File dir){
        FtLocalDataSaveTool tool = new FtLocalDataSaveTool(null,dir.getAbsolutePath()+RECORD_FILE_NAME,"xml");
        String makeName= tool.read(KEY_MAKE_Name);
        String makeDate= tool.read(KEY_MAKE_Date);

        String makeType= tool.read(KEY_MAKE_Type);
        String makeTypeName= tool.read(KEY_MAKE_TypeName);

        File[] files = dir.listFiles();
        FaceFuseResultBean resultBean = new FaceFuseResultBean(1,makeName,new ArrayList<OneResultBean>());
        // Only subdirectories become categories; the record file and other plain files at this
        // level are ignored.
        for (File f:
             files) {
            if(f.isDirectory()){
                String categoryname = f.getName();
                ArrayList<File> files1 = new ArrayList<>();
                for (File picFile:
                        f.listFiles()) {
                    // The suffix match is case-sensitive, so a name such as A.JPG is not picked
                    // up.
                    if(picFile.getName().endsWith(".jpg")||picFile.getName().endsWith(".jpeg")||picFile.getName().endsWith(".png")){
                        files1.add(picFile);
                    }
                }
                //get all files in dir
                OneResultBean oneResultBean = new OneResultBean(categoryname,file2string(files1),f.lastModified());
                resultBean.getResultContent().add(oneResultBean);
            }
        }
        Collections.sort(resultBean.getResultContent(),new OneResultBeanComparator());
        // The make name is carried inside the result bean, while date, type code and type name go
        // to the history bean.
        return new HistoryMakedBean(makeDate,StringUtil.parseToInt(makeType),makeTypeName,resultBean);
    }

    private static ArrayList<String> file2string(ArrayList<File> fileList){
        // Files are ordered by FileTimeComparator before their paths are taken, so the path list
        // keeps that order.
        Collections.sort(fileList,new FileTimeComparator(false));
        ArrayList<String> retList = new ArrayList<>();
        for (int i = 0; i < fileList.size(); i++) {
            retList.add(fileList.get(i).getAbsolutePath());
        }
        return retList;
    }

    /**
     * Takes pictures round-robin: the first image of every category, then the second of each, and
     * so on. It stops at four pictures or after a round that adds none. With categories A of 3
     * images and B of 1, it returns A0, B0, A1, A2. An empty list returns an empty result.
     */
    public static ArrayList<String> readGroupPics(ArrayList<OneResultBean> beanList){
        ArrayList<String> retList = new ArrayList<>();
        int index = 0;
        int addCount = 0;
        do {
            boolean isAdd = false;
            for (int j = 0; j < beanList.size(); j++) {
                OneResultBean bean = beanList.get(j);
                if(bean.getFusedImageUrls().size()>index){
                    retList.add(bean.getFusedImageUrls().get(index));
                    addCount++;
                    isAdd = true;
                }
                // Leaves the round at once so a fifth picture is never added mid-round.
                if(addCount>=4){
                    break;
                }
            }
            index++;
            if(isAdd==false){
                break;
            }
            if(addCount>=4){
                break;
            }
        }while (true);

        return retList;
    }


}
