/*
 * Runs an article editor where pictures sit inline in the body: each picture is inserted as its
 * file path string covered by an ImageSpan, and imageTexts keeps one ImageText per inserted path.
 * Before saving or publishing, changeEditText2UploadText finds each path in the text, sorts the
 * entries by position and swaps each path for an [imgN] marker. When a draft is reopened,
 * setEditText reverses this by replacing the markers, in index order, with newly inserted
 * pictures. Drafts are stored through SPHelper with their images copied by BitmapHelper.saveImage,
 * while publishing uploads the images first and then sends the article with the list the upload
 * returns. Categories come from the network, with the SPHelper cache used on an error response.
 */
package com.zalratec.guest.ui.article;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.ArticleClassifyEntity;
import com.zalratec.btopbase.module.ArticleDraftEntity;
import com.zalratec.btopbase.module.UploadTempImage;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.BitmapHelper;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btoplogin.ui.BTLoginActivity;
import com.zalratec.guest.R;
import com.zalratec.guest.databinding.BtmainActivityArticleEditBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import retrofit2.Response;

public class ArticleEditActivity extends BTBaseActivity
{
    private BtmainActivityArticleEditBinding binding;

    private ArticleDraftEntity draftEntity;

    /**
     * Holds one entry per picture in the body, with its path and a start offset; entries are added
     * on insert, dropped when their exact path text is deleted, and have their start recomputed
     * and are re-sorted on every conversion to upload text.
     */
    private ArrayList<ArticleDraftEntity.ImageText> imageTexts;

    private ArrayList<ArticleClassifyEntity.ClassifyEntity> classifies;

    private ArticleClassifyEntity.ClassifyEntity currentClassify;
    /**
     * Request code for the picture picker; the login screen uses 1001 so onActivityResult can tell
     * the two results apart.
     */
    private final int IMAGE_REQUEST = 1;

    /**
     * Width of etArticle in pixels, measured once after the first layout pass.
     */
    private int mImgViewWidth;

    /**
     * 当前插入图片缩放后的宽度<br>
     * 当前设定为控件宽的80%
     */
    private float mInsertedImgWidth = 1000;

    /**
     * textLastLength and textDeleted are captured in beforeTextChanged so afterTextChanged can
     * tell that text shrank and which characters were removed.
     */
    private int textBackCount, textBackStart, textLastLength;
    private String textDeleted;

    /**
     * When true, the draft comes from the draft_info extra, and a successful publish removes it
     * from the stored drafts.
     */
    private boolean isEditDraft = false;

    private boolean isChanged = false;

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btmain_activity_article_edit);
        // The tag holds the current arrow resource id as the open or closed state of the category
        // panel; it must be set before any click, because the click handler unboxes the tag as an
        // Integer and a missing tag would throw.
        binding.ivFlag.setTag(R.mipmap.btbase_arrow_down);
        // Without a login, the login screen opens for result 1001; a non-OK result from it closes
        // this editor in onActivityResult.
        if (!SPHelper.isLogin())
        {
            Intent it = new Intent(this, BTLoginActivity.class);
            startActivityForResult(it, 1001);
        }
        isEditDraft = getIntent().getBooleanExtra("isEditDraft", false);
        initView();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                case IMAGE_REQUEST:
                    String source;
                    // The picker can return either a list or a single path; with a list only the
                    // first path is used.
                    if (data.getBooleanExtra("is_array_data", false))
                    {
                        source = data.getStringArrayListExtra("result_data").get(0);
                    }
                    else
                    {
                        source = data.getStringExtra("result_data");
                    }
                    addImageToEdit(source);
                    break;
            }
        }
        else if (requestCode == 1001)
        {
            // A non-OK result from the login request closes the editor as cancelled.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void initView()
    {
        // Registers the width measurement before any content is loaded; pictures inserted before
        // layout runs, such as those rebuilt from a draft, are scaled to the default width of 1000
        // pixels.
        getWidths();
        initCpd();
        imageTexts = new ArrayList<>();
        if (isEditDraft)
        {
            draftEntity = (ArticleDraftEntity) getIntent().getExtras().get("draft_info");
        }
        // If no draft came in, a new empty entity is used so getDraftEntity always has one to
        // fill.
        if (draftEntity != null)
        {
            binding.etTitle.setText(draftEntity.getTitle());
            currentClassify = draftEntity.getClassify();
            if (currentClassify != null)
            {
                binding.tvClassifyValue.setText(draftEntity.getClassify().getName());
            }
            setEditText();
        }
        else
        {
            draftEntity = new ArticleDraftEntity();
        }
        binding.llClassify.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                // Toggles on the tag: a down arrow means the panel is closed, so it opens the
                // panel and brings it above the editor; otherwise it closes it.
                if ((Integer) binding.ivFlag.getTag() == R.mipmap.btbase_arrow_down)
                {
                    binding.ivFlag.setImageResource(R.mipmap.btbase_arrow_up);
                    binding.ivFlag.setTag(R.mipmap.btbase_arrow_up);
                    binding.rlClassify.setVisibility(View.VISIBLE);
                    binding.rlClassify.bringToFront();
                }
                else
                {
                    binding.ivFlag.setImageResource(R.mipmap.btbase_arrow_down);
                    binding.ivFlag.setTag(R.mipmap.btbase_arrow_down);
                    binding.rlClassify.setVisibility(View.GONE);
                }
            }
        });
        binding.ivAddImage.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                startSelectPicActivity(1, IMAGE_REQUEST);
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                onBackPressed();
            }
        });
        binding.tvSaveDraft.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                saveDraft();
            }
        });
        binding.tvPublish.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                publishArticle();
            }
        });
        binding.etArticle.addTextChangedListener(new TextWatcher()
        {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
                textLastLength = s.length();
                // count is the number of characters being replaced, so for a single backspace this
                // captures one character.
                textDeleted = s.toString().substring(start, start + count);
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                textBackCount = before;
                textBackStart = start;
            }

            @Override public void afterTextChanged(Editable s)
            {
                // Only a shrink counts as a deletion; the removed text is wrapped in an ImageText
                // and matched through ImageText.equals, so an entry is dropped only when the
                // removed text matches a recorded one as a whole.
                if (s.length() < textLastLength)
                {
                    int index = imageTexts.indexOf(new ArticleDraftEntity.ImageText(0, textDeleted));
                    if (index != -1)
                    {
                        imageTexts.remove(index);
                    }
                }
            }
        });
        getClassify();
    }

    private void addImageToEdit(String source)
    {
        // decodeFile returns null for a file it cannot decode, and then nothing is inserted.
        Bitmap bitmap = getOriginalBitmap(source);
        if (bitmap != null)
        {
            SpannableString ss = getImageSpannable(bitmap, source);
            insertIntoEditText(ss, source);
        }
    }

    private void initFlView()
    {
        // Clears earlier items so that a second call does not list the categories twice.
        binding.flClassify.removeAllViews();
        for (int i = 0; i < classifies.size(); i++)
        {
            View itemView = LayoutInflater.from(this).inflate(R.layout.btmain_fragment_article_classify_item, null);
            TextView box = (TextView) itemView.findViewById(R.id.tv_classify_item);
            box.setText(classifies.get(i).getName());
            // Final copy of the loop index for the click listener below.
            final int classifyIndex = i;
            box.setOnClickListener(new View.OnClickListener()
            {
                @Override public void onClick(View v)
                {
                    // Picking a category stores it and closes the panel, resetting the tag to the
                    // down arrow so the next header click opens it again.
                    binding.tvClassifyValue.setText(classifies.get(classifyIndex).getName());
                    currentClassify = classifies.get(classifyIndex);
                    binding.ivFlag.setImageResource(R.mipmap.btbase_arrow_down);
                    binding.ivFlag.setTag(R.mipmap.btbase_arrow_down);
                    binding.rlClassify.setVisibility(View.GONE);
                }
            });
            binding.flClassify.addView(box);
        }
    }

    private void getClassify()
    {
        netWorkServer.getCategory().enqueue(new OnNetworkResponse<ArticleClassifyEntity>(this, false)
        {
            @Override public void onSuccess(Response<ArticleClassifyEntity> response)
            {
                // A successful response is cached in SPHelper so a later error response can still
                // fill the list.
                classifies = response.body().getDatas();
                SPHelper.saveClassifyEntity(response.body());
                initFlView();
            }

            @Override public boolean shouldInterceptError(Response<ArticleClassifyEntity> response)
            {
                // On an error response, cached categories are shown if any exist; the base class
                // still decides whether the error is intercepted.
                classifies = SPHelper.getClassifies().getDatas();
                if (classifies != null)
                {
                    initFlView();
                }
                return super.shouldInterceptError(response);
            }
        });
    }

    private SpannableString getImageSpannable(Bitmap pic, String source)
    {
        int w = pic.getWidth();
        int h = pic.getHeight();
        // Keeps the aspect ratio: with an 864-pixel target, a 2000 by 1000 bitmap becomes 864 by
        // 1000*864/2000 = 432 pixels.
        pic = Bitmap.createScaledBitmap(pic, (int) mInsertedImgWidth, (int) (h * mInsertedImgWidth / w), true);

        // The span covers the whole path string, so the editor text still holds the path while the
        // picture is drawn over it; this is what lets changeEditText2UploadText find pictures by
        // searching for their paths.
        SpannableString ss = new SpannableString(source);
        ImageSpan span = new ImageSpan(this, pic);
        ss.setSpan(span, 0, source.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    private void insertIntoEditText(SpannableString ss, String source)
    {
        // 插入代表图片的特殊字符串，并在需要时添加换行符
        Editable et = binding.etArticle.getText();
        int start;
        if (!et.toString().endsWith("\n"))
        {
            // One newline is appended first, which moves the insert point past it when the cursor is at the end.
            start = binding.etArticle.getSelectionStart() == et.length() ? et.length() + "\n".length() : binding.etArticle.getSelectionStart();
            et.append("\n");
        }
        else
        {
            start = binding.etArticle.getSelectionStart();
        }
        // Taken from the length before insertion; the real offset is found again by searching for
        // the path in changeEditText2UploadText before start is used.
        int imageStart = et.length();
        et.insert(start, ss);
        int imageEnd = et.length();
        ArticleDraftEntity.ImageText imagePosition = new ArticleDraftEntity.ImageText(imageStart, source);
        imageTexts.add(imagePosition);
        binding.etArticle.setText(et);
        // Moving the cursor to the end makes the next append in setEditText land after this
        // picture.
        binding.etArticle.setSelection(binding.etArticle.getText().length());
    }

    private Bitmap getOriginalBitmap(String source)
    {
        return BitmapFactory.decodeFile(source);
    }

    private void getWidths()
    {
        ViewTreeObserver vto = binding.etArticle.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override public void onGlobalLayout()
            {
                // Removed at once so the width is measured only on the first layout.
                binding.etArticle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mImgViewWidth = binding.etArticle.getWidth();

                // For example, a 1080-pixel editor gives 864-pixel-wide pictures.
                mInsertedImgWidth = mImgViewWidth * 0.8f;
            }
        });
    }

    private void saveDraft()
    {
        SPHelper.saveDraftEntity(getDraftEntity());
        setResult(RESULT_OK);
        finish();
    }

    private ArticleDraftEntity getDraftEntity()
    {
        // Content is converted first because that recomputes and sorts imageTexts, so marker
        // [imgN] and entry N refer to the same picture.
        String content = changeEditText2UploadText();
        Date now = new Date();
        draftEntity.setCreateTime(now.getTime());
        // A new article, or an edited draft still carrying id -1, gets a fresh id from the current
        // time; an edited draft otherwise keeps its id.
        if (!isEditDraft || draftEntity.getId() == -1)
        {
            draftEntity.setId(now.getTime());
        }
        if (currentClassify != null)
        {
            draftEntity.setClassify(currentClassify);
        }
        draftEntity.setContent(content);
        draftEntity.setTitle(binding.etTitle.getText().toString());
        if (imageTexts != null)
        {
            // i advances only when a copy succeeds; a failed copy removes its entry and the next
            // entry shifts into index i.
            for (int i = 0; i < imageTexts.size(); )
            {
                String fileName = BitmapHelper.saveImage(imageTexts.get(i).path, this);
                if (!TextUtils.isEmpty(fileName))
                {
                    imageTexts.get(i).path = fileName;
                    i++;
                }
                else
                {
                    imageTexts.remove(i);
                }
            }
        }
        draftEntity.setImageTexts(imageTexts);
        return draftEntity;
    }

    private void setEditText()
    {
        int lastIndex = 0;
        int index;
        String source = draftEntity.getContent();
        if (draftEntity.getImageTexts() == null || draftEntity.getImageTexts().isEmpty())
        {
            binding.etArticle.setText(draftEntity.getContent());
        }
        else
        {
            // For content "a[img0]b" with one picture: "[img0]" is found at 1, "a" is appended,
            // the picture is inserted, lastIndex becomes 1 + 6 = 7, and "b" is appended after the
            // loop.
            for (int i = 0; i < draftEntity.getImageTexts().size(); i++)
            {
                String marker = "[img" + i + "]";
                index = source.indexOf(marker);
                binding.etArticle.append(source.substring(lastIndex, index));
                // addImageToEdit adds a newline first when the text does not end with one, and
                // records a new entry in imageTexts, so reopening rebuilds the list.
                addImageToEdit(draftEntity.getImageTexts().get(i).path);
                lastIndex = index + marker.length();
            }
            binding.etArticle.append(source.substring(lastIndex));
        }
    }

    private String changeEditText2UploadText()
    {
        String result;
        if (imageTexts == null || imageTexts.isEmpty())
        {
            result = binding.etArticle.getText().toString();
        }
        else
        {
            String text = binding.etArticle.getText().toString();
            for (int i = 0; i < imageTexts.size(); i++)
            {
                // For a path used twice, the search for the later entry starts just past the last
                // earlier entry with the same path, so each copy gets its own offset.
                int from = 0;
                for (int j = 0; j < i; j++)
                {
                    if (imageTexts.get(j).path.equals(imageTexts.get(i).path))
                    {
                        from = imageTexts.get(j).start + imageTexts.get(j).path.length();
                    }
                }
                imageTexts.get(i).start = text.indexOf(imageTexts.get(i).path, from);
            }
            // Orders entries by position in the text so marker numbers follow reading order.
            Collections.sort(imageTexts, new Comparator<ArticleDraftEntity.ImageText>()
            {
                @Override public int compare(ArticleDraftEntity.ImageText o1, ArticleDraftEntity.ImageText o2)
                {
                    return o1.start - o2.start;
                }
            });
            Editable et = binding.etArticle.getText();
            int lastPosition = 0;
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < imageTexts.size(); i++)
            {
                // Copies the text up to the picture, writes a marker numbered by sorted position,
                // then skips the path; "ab\n/p.jpg\ncd" with the path at 3 becomes
                // "ab\n[img0]\ncd", with lastPosition 3 + 6 = 9.
                buffer.append(et.subSequence(lastPosition, imageTexts.get(i).start));
                buffer.append("[img" + i + "]");
                lastPosition = imageTexts.get(i).start + imageTexts.get(i).path.length();

            }
            // Appends whatever text follows the last picture.
            if (lastPosition < et.length())
            {
                buffer.append(et.subSequence(lastPosition, et.length()));
            }
            result = buffer.toString();
        }
        return result;
    }

    private void publishArticle()
    {
        // Checks run in the order title, category, body, and the first one that fails shows its
        // message and stops.
        if (TextUtils.isEmpty(binding.etTitle.getText()))
        {
            showMsg("请编辑文章标题");
            binding.etTitle.requestFocus();
        }
        else if (currentClassify == null)
        {
            showMsg("请选择文章类型");
        }
        else if (TextUtils.isEmpty(binding.etArticle.getText()))
        {
            showMsg("请编辑文章内容");
            binding.etArticle.requestFocus();
        }
        else
        {
            cpd.show();
            final String uploadText = changeEditText2UploadText();
            if (!imageTexts.isEmpty())
            {
                ArrayList<String> imgPaths = new ArrayList<>();
                for (int i = 0; i < imageTexts.size(); i++)
                {
                    imgPaths.add(imageTexts.get(i).path);
                }
                // Pictures are uploaded first; imgPaths follows the sorted imageTexts, so the
                // returned list lines up with the [imgN] markers already in uploadText.
                BitmapHelper.uploadTempPics(imgPaths, this, 300, new OnNetworkResponse<UploadTempImage>(this)
                {
                    @Override public void onSuccess(Response<UploadTempImage> response)
                    {
                        doPublishNetwork(response.body().getData(), uploadText);
                    }
                });
            }
            else
            {
                // Without pictures, the article is sent with a null image list.
                doPublishNetwork(null, uploadText);
            }
        }
    }

    private void doPublishNetwork(ArrayList<String> imgs, String uploadText)
    {
        // currentClassify is non-null here because publishArticle checks it before either call
        // path.
        netWorkServer.addArticles((long) currentClassify.getId(), binding.etTitle.getText().toString(), null,
                                  uploadText, imgs, userInfo.get_Akey()).enqueue(new OnNetworkResponse<Object>(this)
        {
            @Override public void onSuccess(Response<Object> response)
            {
                setResult(RESULT_OK);
                if (isEditDraft)
                {
                    // Removes the published draft from storage as a one-element list.
                    ArrayList<ArticleDraftEntity> list = new ArrayList<>();
                    list.add(draftEntity);
                    SPHelper.removeDraft(list);
                }
                // Deletes each file at a recorded picture path that still exists, then closes the
                // editor with RESULT_OK.
                for (int i = 0; i < imageTexts.size(); i++)
                {
                    File file = new File(imageTexts.get(i).path);
                    if (file.exists())
                    {
                        file.delete();
                    }
                }
                finish();
            }
        });
    }

}
